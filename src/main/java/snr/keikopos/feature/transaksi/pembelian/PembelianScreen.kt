package snr.keikopos.feature.transaksi.pembelian

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import snr.keikopos.repository.BarangRepository

// Layar pembelian: tata letak di PembelianPortrait.kt, modal item di PembelianModals.kt.
@Composable
fun PembelianScreen(onBack: () -> Unit) {
    val viewModel = remember { PembelianViewModel(BarangRepository()) }
    PembelianPortrait(viewModel, onBack)
    PembelianItemModal(viewModel)
}
