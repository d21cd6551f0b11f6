/*
 * Unit tests for the purchase rules: opening a cart row in the item modal, Indonesian number
 * formatting, and how BarangRepository reads barang.csv. Each test builds its own repository, so a
 * save in one test cannot affect another. The edit tests run openEditItem inside runBlocking on
 * Dispatchers.Main and then read the view model's state.
 */
package snr.keikopos

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import snr.keikopos.feature.transaksi.pembelian.PembelianViewModel
import snr.keikopos.feature.transaksi.pembelian.openEditItem
import snr.keikopos.global.formatThousandSeparator
import snr.keikopos.models.BeliDetailModel
import snr.keikopos.repository.BarangRepository

class PembelianRulesTest {
    private fun buka(item: BeliDetailModel) = PembelianViewModel(BarangRepository()).apply {
        runBlocking(Dispatchers.Main) { openEditItem(item, 0) }
    }.state

    @Test
    fun openEditItemMemakaiSatuanDasarDanKonversi() {
        val state = buka(BeliDetailModel(kodeBarang = "BRG001", satuan2 = "DUS", konversi = 40.0, qty = 80.0, hpp = 2800.0))
        // The base unit comes first at isi 1, followed by the master's other units.
        assertEquals(listOf("PCS" to 1.0, "DUS" to 40.0), state.modalMultiPrices.map { it.satuan to it.isiSatuan })
        // The base price 3000 comes from the master, not from the row's hpp of 2800.
        assertEquals(3000.0, state.modalMultiPrices[0].hargaBeli, 0.0)
        // 80 base units divided by konversi 40 gives 2 DUS.
        assertEquals(2.0, state.modalQty, 0.0)
        // hpp 2800 per base unit times 40 gives 112000 per DUS.
        assertEquals(112000.0, state.modalHarga, 0.0)
        // The text fields carry plain digits, with no thousand separators and no trailing
        // decimals.
        assertEquals("2" to "112000", state.modalQtyText to state.modalHargaText)
    }

    @Test
    fun openEditItemTetapMembukaModalUntukKodeTidakDikenal() {
        // A code absent from the master still opens the modal, with no barang and no units.
        val state = buka(BeliDetailModel(kodeBarang = "XYZ9", qty = 1.0))
        assertEquals("XYZ9", state.activeBarangKode)
        assertNull(state.modalSelectedBarang)
        assertEquals(emptyList<Any>(), state.modalMultiPrices)
    }

    @Test
    fun formatThousandSeparatorIndonesia() {
        assertEquals(listOf("12.000", "2,5", "0"), listOf(12000.0, 2.5, null).map { it.formatThousandSeparator() })
    }

    @Test
    fun barangCsvMemberiSatuanDasarDanMultiPrice() {
        val barang = BarangRepository().getBarangByKode("BRG001")!!
        assertEquals("PCS" to 3000.0, barang.satuan to barang.harga)
        // The CSV row with isi 1 becomes the base PCS at 3000, and only the DUS row remains as a
        // multi-price.
        assertEquals(listOf(Triple("DUS", 40.0, 112000.0)), barang.multiPrices.map { Triple(it.satuan, it.isiSatuan, it.hargaBeli) })
    }
}
