/*
 * Draws a small rounded label whose text and background share one colour, with the background at
 * 12% opacity. Any colour passed in therefore shows as a pale tint behind text in its full shade.
 */
package snr.keikopos.global

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Lencana kecil bersudut bulat: teks berwarna di atas latar tipis warna yang sama.
@Composable
fun BadgeBox(text: String, color: Color, fontSize: TextUnit = 11.sp, fontWeight: FontWeight = FontWeight.Medium) {
    // Background comes before padding in the modifier chain, so the tinted rounded shape also
    // covers the 6 dp by 2 dp padding around the text.
    Text(
        text = text,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        modifier = Modifier
            .background(color.copy(alpha = 0.12f), RoundedCornerShape(6.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp)
    )
}
