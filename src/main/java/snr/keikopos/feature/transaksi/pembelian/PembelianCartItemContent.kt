/*
 * Draws one row of the purchase cart inside a lazy list, with a numbered name line and a line of
 * badges and action buttons. The class holds the entries as IndexedValue pairs, the set of item
 * codes that OCR could not match, and the row callbacks. invoke picks an entry by its position in
 * the lazy list. The number shown and every callback use the entry's stored original index
 * instead, so actions reach the right cart item even if the list passed in is a subset or
 * reordered. An unmatched code turns the row red and offers a register-item button in place of the
 * price-update button.
 */
package snr.keikopos.feature.transaksi.pembelian

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import snr.keikopos.global.BadgeBox
import snr.keikopos.global.formatThousandSeparator
import snr.keikopos.models.BeliDetailModel

// Isi satu baris keranjang pembelian di dalam daftar lazy.
class PembelianCartItemContent(
    private val items: List<IndexedValue<BeliDetailModel>>,
    private val ocrUnmatchedKodes: Set<String>,
    private val onEdit: (Int) -> Unit,
    private val onRemove: (Int) -> Unit,
    private val onAddNew: ((Int) -> Unit)?,
    private val onUpdateHarga: ((Int) -> Unit)?
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index is the lazy-list position, while originalIndex is the item's index in the cart, so
        // an entry with originalIndex 0 shows as "1." and passes 0 to its callbacks.
        val (originalIndex, item) = items[index]
        // Only membership of the code in the unmatched set decides the error styling and which
        // optional button appears further down.
        val isUnmatched = item.kodeBarang in ocrUnmatchedKodes
        // Color.Unspecified leaves matched rows in the text style's normal color instead of
        // forcing one.
        val itemColor = if (isUnmatched) MaterialTheme.colorScheme.error else Color.Unspecified

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = "${originalIndex + 1}.",
                    color = itemColor,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyMedium
                )
                // The weight makes the name take all remaining width beside the number, and a null
                // name shows as an empty string.
                Text(
                    text = item.namaBarang ?: "",
                    modifier = Modifier.weight(1f),
                    color = itemColor,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            Row(
                modifier = Modifier
                    .padding(top = 2.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // This fixed gap indents the badge line so it starts roughly under the name, not
                // under the number.
                Spacer(Modifier.width(16.dp))
                BadgeBox(
                    text = item.kodeBarang ?: "",
                    color = if (isUnmatched) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.outline,
                )
                BadgeBox(
                    text = item.satuan2 ?: "",
                    color = MaterialTheme.colorScheme.secondary,
                )
                // A null discount counts as zero, so the discount badge appears only for a
                // positive value.
                if ((item.subDiscount ?: 0.0) > 0.0) {
                    BadgeBox(
                        text = "Disc: ${item.subDiscount.formatThousandSeparator()}",
                        color = MaterialTheme.colorScheme.error,
                    )
                }
                // Quantity is divided by konversi and hpp multiplied by it, so their product still
                // equals qty times hpp: qty 24, hpp 1000, konversi 12 shows "2 x 12000". A null
                // konversi counts as 1.
                val unitQty = (item.qty ?: 0.0) / (item.konversi ?: 1.0)
                val unitHPP = (item.hpp ?: 0.0) * (item.konversi ?: 1.0)
                // This weighted spacer pushes the price badges and buttons to the right end of the
                // row.
                Spacer(Modifier.weight(1f))
                BadgeBox(
                    text = "${unitQty.formatThousandSeparator()} x ${unitHPP.formatThousandSeparator()}",
                    color = MaterialTheme.colorScheme.outline,
                    fontSize = 13.sp,
                )
                BadgeBox(
                    text = item.subTotal.formatThousandSeparator(),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                )
                // Keying remember on the callback and originalIndex reuses the click lambda across
                // recompositions and rebuilds it only when either one changes.
                IconButton(
                    onClick = remember(onEdit, originalIndex) { { onEdit(originalIndex) } },
                    modifier = Modifier.size(24.dp)
                ) { Icon(Icons.Default.Edit, contentDescription = "Edit", modifier = Modifier.size(16.dp)) }
                IconButton(
                    onClick = remember(onRemove, originalIndex) { { onRemove(originalIndex) } },
                    modifier = Modifier.size(24.dp)
                ) { Icon(Icons.Default.Delete, contentDescription = "Hapus", modifier = Modifier.size(16.dp)) }
                // The register button and the price-update button below never appear together,
                // because one needs an unmatched code and the other a matched one. Each also needs
                // its callback to be non-null.
                if (isUnmatched && onAddNew != null) {
                    IconButton(
                        onClick = remember(onAddNew, originalIndex) { PembelianCartListAddNew(onAddNew, originalIndex) },
                        modifier = Modifier.size(24.dp)
                    ) {
                        Icon(Icons.Default.PersonAdd, contentDescription = "Daftarkan Barang")
                    }
                }
                if (!isUnmatched && onUpdateHarga != null) {
                    IconButton(
                        onClick = remember(onUpdateHarga, originalIndex) { PembelianCartListUpdateHarga(onUpdateHarga, originalIndex) },
                        modifier = Modifier.size(24.dp)
                    ) {
                        // Unlike the 16dp edit and delete icons, this icon and the register icon
                        // keep the default icon size.
                        Icon(Icons.Default.Edit, contentDescription = "Update Harga")
                    }
                }
            }
        }
        // Pembatas di bawah Column
        HorizontalDivider(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .graphicsLayer { alpha = 0.5f }
        )
    }
}
