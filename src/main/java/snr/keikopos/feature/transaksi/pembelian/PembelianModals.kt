/*
 * Shows the purchase item dialog and keeps every input in the view model's state.
 * PembelianItemModal reads viewModel.state each time it recomposes. Each edit is written back as a
 * copy of that state that holds both the raw text and the parsed number. The dialog stays up only
 * while activeBarangKode is non-blank, and its two buttons call simpanItem or tutupModal.
 * AngkaField turns each keystroke into the text and number pair that those writes store.
 */
package snr.keikopos.feature.transaksi.pembelian

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import snr.keikopos.global.formatThousandSeparator

/**
 * Each icon lambda is defined once at file level, so every recomposition passes the same lambda
 * instance to the dialog slots.
 */
private val editItemIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.Edit,
        contentDescription = "Edit item",
        modifier = Modifier.size(18.dp),
        tint = MaterialTheme.colorScheme.primary
    )
}

private val deleteItemIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.Delete,
        contentDescription = "Hapus item",
        modifier = Modifier.size(18.dp),
        tint = MaterialTheme.colorScheme.error
    )
}

private val addItemIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.Add,
        contentDescription = "Tambah barang baru",
        modifier = Modifier.size(18.dp),
        tint = MaterialTheme.colorScheme.error
    )
}

private val moneyText: @Composable () -> Unit = { Text("💰", modifier = Modifier.size(16.dp)) }

// Modal item, tampil selama activeBarangKode terisi. Simpan memasukkan baris ke keranjang.
@Composable
internal fun PembelianItemModal(viewModel: PembelianViewModel) {
    val state = viewModel.state
    // Returning here removes the dialog from composition entirely, so a blank code, including an
    // empty one, means no item is open.
    if (state.activeBarangKode.isBlank()) return
    AlertDialog(
        onDismissRequest = viewModel::tutupModal,
        title = {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                editItemIcon()
                // Falls back to the raw code when modalSelectedBarang is null, so a code with no
                // matching record still gets a title.
                Text(state.modalSelectedBarang?.nama ?: state.activeBarangKode)
            }
        },
        text = {
            Column {
                // The callbacks read viewModel.state at call time rather than the state captured
                // at composition, so each copy keeps the latest values of the other fields. Text
                // and value are always written together, so "" or "abc" is shown as typed while
                // the value is 0.0.
                AngkaField("Qty", state.modalQtyText) { text, value ->
                    viewModel.state = viewModel.state.copy(modalQtyText = text, modalQty = value)
                }
                AngkaField("Harga", state.modalHargaText, moneyText) { text, value ->
                    viewModel.state = viewModel.state.copy(modalHargaText = text, modalHarga = value)
                }
                AngkaField("Diskon", state.modalSubDiscountText) { text, value ->
                    viewModel.state = viewModel.state.copy(modalSubDiscountText = text, modalSubDiscount = value)
                }
                // Satu pilihan tiap satuan; memilihnya memakai isi dan harga beli satuan itu.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Picking a unit overwrites harga and its text with that unit's hargaBeli,
                    // replacing any price typed before, while qty and diskon stay as they are. For
                    // example, 15000.0 becomes BigDecimal 15000.0, then 1.5E+4 after
                    // stripTrailingZeros, and toPlainString turns it into "15000". Without these
                    // steps the text would read "15000.0" or show an exponent.
                    state.modalMultiPrices.forEach { price ->
                        FilterChip(
                            selected = price.satuan == state.modalSelectedSatuan,
                            onClick = {
                                viewModel.state = viewModel.state.copy(
                                    modalSelectedSatuan = price.satuan,
                                    modalIsi = price.isiSatuan,
                                    modalHarga = price.hargaBeli,
                                    modalHargaText = price.hargaBeli.toBigDecimal().stripTrailingZeros().toPlainString()
                                )
                            },
                            label = { Text("${price.satuan} ${price.hargaBeli.formatThousandSeparator()}") }
                        )
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = viewModel::simpanItem) { addItemIcon(); Text(" Simpan") } },
        dismissButton = { TextButton(onClick = viewModel::tutupModal) { deleteItemIcon(); Text(" Hapus") } }
    )
}

// Kolom angka: teks apa adanya, nilainya 0 selama teks bukan angka.
@Composable
private fun AngkaField(label: String, text: String, icon: (@Composable () -> Unit)? = null, onChange: (String, Double) -> Unit) {
    // The field is controlled by the caller and does no filtering of its own. What it shows is
    // only the text that onChange writes back into state, so if the callback does not store the
    // text, the field will not change.
    OutlinedTextField(
        value = text,
        onValueChange = { onChange(it, it.toDoubleOrNull() ?: 0.0) },
        label = { Text(label) },
        leadingIcon = icon,
        singleLine = true
    )
}
