/*
 * Loads a purchase cart line back into the item-entry modal for editing. It looks up the product
 * by code and builds the unit and price list, putting the base unit first when it is missing. It
 * converts the stored quantity and cost into the purchased unit, writes every modal field into
 * state, then removes the original line from the cart.
 */
package snr.keikopos.feature.transaksi.pembelian

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import snr.keikopos.models.BarangMultiPriceModel
import snr.keikopos.models.BeliDetailModel

internal fun PembelianViewModel.openEditItem(item: BeliDetailModel, index: Int) {
    viewModelScope.launch {
        val barangRaw = item.kodeBarang?.let { 
            // A failed lookup counts as a missing product, so the modal opens with no selected
            // product and an empty price list.
            try { barangRepository.getBarangByKode(it) } catch (e: Exception) { null }
        }
        
        // Build the list of available prices
        val calculatedMultiPrices = (barangRaw?.multiPrices ?: emptyList()).toMutableList()
        
        // Add the Base Unit if it's missing from multiPrices
        val baseUnit = barangRaw?.satuan ?: ""
        if (barangRaw != null && baseUnit.isNotBlank() && calculatedMultiPrices.none { it.satuan == baseUnit }) {
            calculatedMultiPrices.add(0, BarangMultiPriceModel(
                id = "BASE-${item.kodeBarang}",
                satuan = baseUnit,
                barangKode = item.kodeBarang ?: "",
                isiSatuan = 1.0,
                hargaBeli = barangRaw.harga,
                hargaJual = barangRaw.harga,
                barcode = ""
            ))
        }

        // Calculate qty and price relative to the ISI of the purchased satuan
        val isiPurchased = item.konversi ?: 1.0
        // Quantity is divided by the conversion factor and cost is multiplied by it: qty 24 with
        // konversi 12 gives 2.0, and hpp 500 becomes 6000.
        val effectiveQty = (item.qty ?: 0.0) / isiPurchased
        // Whole values are shown without a decimal, so 2.0 displays as "2".
        val qtyStr = if (effectiveQty % 1.0 == 0.0) effectiveQty.toLong().toString() else effectiveQty.toString()
        
        val effectiveHpp = (item.hpp ?: 0.0) * isiPurchased
        val hppStr = if (effectiveHpp == effectiveHpp.toLong().toDouble()) effectiveHpp.toLong().toString() else effectiveHpp.toString()
        
        val discStr = (item.subDiscount ?: 0.0).let { if (it == it.toLong().toDouble()) it.toLong().toString() else it.toString() }

        // Initialize modal with data
        state = state.copy(
            activeBarangKode = item.kodeBarang ?: "",
            modalQty = effectiveQty,
            modalHarga = effectiveHpp,
            modalSubDiscount = item.subDiscount ?: 0.0,
            modalQtyText = qtyStr,
            modalHargaText = hppStr,
            modalSubDiscountText = discStr,
            modalSelectedBarang = barangRaw,
            modalMultiPrices = calculatedMultiPrices,
            modalIsi = isiPurchased,
            modalSelectedSatuan = item.satuan2,
            focusTarget = PembelianState.FocusTarget.Barcode
        )
        // This runs only after state is set, so the modal already holds the line's data when the
        // line leaves the cart.
        removeItem(index)
    }
}
