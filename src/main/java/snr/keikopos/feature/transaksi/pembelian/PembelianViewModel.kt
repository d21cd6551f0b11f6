package snr.keikopos.feature.transaksi.pembelian

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import snr.keikopos.models.BarangModel
import snr.keikopos.models.BeliDetailModel
import snr.keikopos.repository.BarangRepository

class PembelianViewModel(val barangRepository: BarangRepository) : ViewModel() {
    var state by mutableStateOf(PembelianState())

    // Indeks di luar keranjang tidak mengubah apa pun.
    fun removeItem(index: Int) {
        state = state.copy(items = state.items.filterIndexed { i, _ -> i != index })
    }

    // Isi modal masuk keranjang sebagai baris baru, lalu modal ditutup. Kode yang tidak ditemukan
    // ditandai di ocrUnmatchedKodes.
    fun simpanItem() = with(state) {
        val kode = activeBarangKode
        state = copy(
            items = items + BeliDetailModel(
                kodeBarang = kode,
                namaBarang = modalSelectedBarang?.nama ?: kode,
                satuan2 = modalSelectedSatuan ?: modalSelectedBarang?.satuan,
                konversi = modalIsi,
                qty = modalQty * modalIsi,
                hpp = modalHarga / modalIsi,
                subDiscount = modalSubDiscount,
                subTotal = modalQty * modalHarga - modalSubDiscount
            ),
            ocrUnmatchedKodes = if (modalSelectedBarang == null) ocrUnmatchedKodes + kode else ocrUnmatchedKodes,
            activeBarangKode = ""
        )
    }

    fun tutupModal() {
        state = state.copy(activeBarangKode = "")
    }

    // Mendaftarkan barang baris ini ke barang master, dengan satuan2 sebagai satuan dan hpp sebagai harga.
    fun daftarkanBarang(index: Int) {
        val item = state.items[index]
        val kode = item.kodeBarang ?: return
        barangRepository.simpan(BarangModel(kode, item.namaBarang, item.satuan2, item.hpp ?: 0.0))
        state = state.copy(ocrUnmatchedKodes = state.ocrUnmatchedKodes - kode)
    }

    fun daftarkanSemua() {
        state.items.indices.filter { state.items[it].kodeBarang in state.ocrUnmatchedKodes }.forEach(::daftarkanBarang)
    }

    // Harga satuan dasar barang master menjadi hpp baris ini.
    fun updateHarga(index: Int) {
        val item = state.items[index]
        val barang = item.kodeBarang?.let(barangRepository::getBarangByKode) ?: return
        barangRepository.simpan(barang.copy(harga = item.hpp ?: 0.0))
    }
}
