package leon.apps.eduvoice.Utilities.TextGenerator;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Round icons showing a name's first letter, on a colour that the name picks, so that the same
 * name always gets the same colour.
 */
public class LetterIcons {

    private static final int[] COLORS = {0xFFE53935, 0xFF8E24AA, 0xFF3949AB, 0xFF039BE5,
            0xFF00897B, 0xFF43A047, 0xFFF4511E, 0xFF6D4C41};

    public static Drawable generate(String name) {
        final String letter = name == null || name.trim().isEmpty() ? "?" : name.trim().substring(0, 1).toUpperCase();
        final int color = COLORS[Math.floorMod(String.valueOf(name).hashCode(), COLORS.length)];
        return new Drawable() {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            public void draw(Canvas canvas) {
                Rect bounds = getBounds();
                float radius = Math.min(bounds.width(), bounds.height()) / 2f;
                paint.setColor(color);
                canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
                paint.setColor(Color.WHITE);
                paint.setTextSize(radius);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(letter, bounds.exactCenterX(),
                        bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2, paint);
            }

            @Override
            public int getIntrinsicWidth() {
                return 96;
            }

            @Override
            public int getIntrinsicHeight() {
                return 96;
            }

            @Override
            public void setAlpha(int alpha) {
                paint.setAlpha(alpha);
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
                paint.setColorFilter(colorFilter);
            }

            @Override
            public int getOpacity() {
                return PixelFormat.TRANSLUCENT;
            }
        };
    }
}
