package snr.keikopos.models

// Satu baris keranjang pembelian. qty dihitung dalam satuan dasar dan hpp per satuan dasar;
// konversi adalah isi satuan dasar dalam satu satuan2.
data class BeliDetailModel(
    val kodeBarang: String? = null,
    val namaBarang: String? = null,
    val satuan2: String? = null,
    val konversi: Double? = null,
    val qty: Double? = null,
    val hpp: Double? = null,
    val subDiscount: Double? = null,
    val subTotal: Double? = null
)
