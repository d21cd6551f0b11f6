/*
 * Lays out the portrait purchase screen and sends every action to PembelianViewModel. A locally
 * held code field turns a typed or scanned code into a new one-quantity line passed to
 * openEditItem. Cart rows are drawn by PembelianCartItemContent, which gets callbacks for edit,
 * remove, register and price update. Focus goes back to the code field whenever focusTarget is
 * Barcode and either it or the active code changes.
 */
package snr.keikopos.feature.transaksi.pembelian

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import snr.keikopos.models.BeliDetailModel

private val qrCodeIcon: @Composable () -> Unit = {
    Icon(Icons.Default.QrCode, contentDescription = null)
}

private val addMasterIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.Add,
        contentDescription = "Tambah Barang Master",
        tint = MaterialTheme.colorScheme.primary
    )
}

// Tata letak layar pembelian: kolom kode barang di atas daftar keranjang.
@Composable
internal fun PembelianPortrait(viewModel: PembelianViewModel, onBack: () -> Unit) {
    val state = viewModel.state
    // The typed code lives only in remember, not in view model state, so it is lost if this
    // composable leaves composition or the configuration changes.
    var kode by remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    // Keying on activeBarangKode as well means the effect runs again when the active item changes,
    // even if focusTarget was already Barcode.
    LaunchedEffect(state.focusTarget, state.activeBarangKode) {
        if (state.focusTarget == PembelianState.FocusTarget.Barcode) focusRequester.requestFocus()
    }
    // withIndex pairs each line with its position in state.items, and that position is the index
    // the edit callback uses.
    val rows = state.items.withIndex().toList()
    // onEdit looks up viewModel.state.items at click time using the index it gets. It then passes
    // that same index on, so the current line at that position is the one opened.
    val itemContent = PembelianCartItemContent(
        items = rows,
        ocrUnmatchedKodes = state.ocrUnmatchedKodes,
        onEdit = { viewModel.openEditItem(viewModel.state.items[it], it) },
        onRemove = viewModel::removeItem,
        onAddNew = viewModel::daftarkanBarang,
        onUpdateHarga = viewModel::updateHarga
    )
    Column(Modifier.fillMaxSize().padding(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Kembali") }
            Text("Pembelian", style = MaterialTheme.typography.titleLarge, modifier = Modifier.weight(1f))
            // The register-all button appears only when at least one cart line has a code listed
            // in ocrUnmatchedKodes.
            if (state.items.any { it.kodeBarang in state.ocrUnmatchedKodes }) {
                IconButton(onClick = viewModel::daftarkanSemua, content = addMasterIcon)
            }
        }
        // Enter membuka modal item untuk kode ini; kolom kosong tidak berbuat apa-apa.
        OutlinedTextField(
            value = kode,
            onValueChange = { kode = it },
            label = { Text("Kode barang") },
            leadingIcon = qrCodeIcon,
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                if (kode.isNotBlank()) {
                    // The new line's position is items.size, one past the last index, so a cart
                    // with three lines opens it at 3. The field is cleared right after so the next
                    // scan starts empty.
                    viewModel.openEditItem(BeliDetailModel(kodeBarang = kode, qty = 1.0), state.items.size)
                    kode = ""
                }
            }),
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester)
        )
        LazyColumn(Modifier.weight(1f)) {
            // Each index is passed to itemContent with the LazyItemScope as receiver, and the
            // count comes from rows, so it matches the list built above.
            items(rows.size) { itemContent(this, it) }
        }
    }
}
