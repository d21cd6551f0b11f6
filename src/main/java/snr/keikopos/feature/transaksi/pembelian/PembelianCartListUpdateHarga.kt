package snr.keikopos.feature.transaksi.pembelian

// Click handler that updates the price of the cart row at the given index
internal fun PembelianCartListUpdateHarga(onUpdateHarga: (Int) -> Unit, originalIndex: Int): () -> Unit {
    // The index is captured when the handler is built and stays fixed for that row.
    return {
        onUpdateHarga(originalIndex)
    }
}
