package snr.keikopos.feature.transaksi.pembelian

// Click handler that adds a new entry for the cart row at the given index
internal fun PembelianCartListAddNew(onAddNew: (Int) -> Unit, originalIndex: Int): () -> Unit {
    // The index is captured when the handler is built and stays fixed for that row.
    return {
        onAddNew(originalIndex)
    }
}
