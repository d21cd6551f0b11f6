/*
 * Holds the whole purchase-screen state as one immutable value, which the view model replaces with
 * copy on each change: the cart rows, the codes flagged as missing from the master, and the item
 * modal's fields. The modal keeps each number twice, once as a Double and once as the text typed.
 * modalIsi defaults to 1.0, so when no unit is chosen, multiplying quantity and dividing price by
 * it leaves both unchanged.
 */
package snr.keikopos.feature.transaksi.pembelian

import snr.keikopos.models.BarangModel
import snr.keikopos.models.BarangMultiPriceModel
import snr.keikopos.models.BeliDetailModel

// Keadaan layar pembelian: keranjang dan modal item. Modal terbuka selama activeBarangKode terisi.
data class PembelianState(
    val items: List<BeliDetailModel> = emptyList(),
    val ocrUnmatchedKodes: Set<String> = emptySet(),
    val activeBarangKode: String = "",
    val modalQty: Double = 0.0,
    val modalHarga: Double = 0.0,
    val modalSubDiscount: Double = 0.0,
    val modalQtyText: String = "",
    val modalHargaText: String = "",
    val modalSubDiscountText: String = "",
    val modalSelectedBarang: BarangModel? = null,
    val modalMultiPrices: List<BarangMultiPriceModel> = emptyList(),
    val modalIsi: Double = 1.0,
    val modalSelectedSatuan: String? = null,
    val focusTarget: FocusTarget? = null
) {
    /**
     * Barcode is the only focus target; a null focusTarget asks for no focus change.
     */
    enum class FocusTarget { Barcode }
}
