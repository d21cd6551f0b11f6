package snr.keikopos.global

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

// Angka dengan pemisah ribuan Indonesia: 12000.0 menjadi "12.000", 2.5 menjadi "2,5", null menjadi "0".
fun Double?.formatThousandSeparator(): String =
    DecimalFormat("#,##0.##", DecimalFormatSymbols(Locale("id", "ID"))).format(this ?: 0.0)
