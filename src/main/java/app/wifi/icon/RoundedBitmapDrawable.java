/*
 * Draws a bitmap through a BitmapShader clipped either to a circle (when strokeInside is true) or
 * to a rounded rectangle, with an optional border stroke, placed according to an ImageView scale
 * type. Static helpers turn other drawables into this type: they rasterize non-bitmap drawables
 * and recurse into each layer of a LayerDrawable. updateLayout runs on bounds changes and in
 * update. It fills imageRect, borderRect, contentRect and shaderMatrix, then marks the shader
 * dirty so draw rebuilds it on the next frame. update applies all styling in one call and requests
 * a redraw.
 */
package app.wifi.icon;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoundedBitmapDrawable extends Drawable {
   /**
    * The size fields are captured once from the constructor's bitmap, and layout and draw use
    * those fields rather than reading the current bitmap.
    */
   public Bitmap bitmap;
   public final int bitmapHeight;
   public final int bitmapWidth;
   public final RectF borderRect;
   public final RectF contentRect;
   public float topLeftRadius = 0.0F;
   public float topRightRadius = 0.0F;
   public float bottomLeftRadius = 0.0F;
   public float bottomRightRadius = 0.0F;
   public Path clipPath;
   public final RectF drawableRect;
   public final Paint fillPaint;
   /**
    * Eight values, an x and y radius per corner, in the order Path.addRoundRect expects: top-left,
    * top-right, bottom-right, bottom-left.
    */
   public float[] cornerRadii;
   public final RectF imageBounds;
   public RectF imageRect;
   public final RectF innerRect;
   public final Paint strokePaint;
   public ImageView.ScaleType scaleType;
   public float borderWidth;
   public int borderColor;
   public boolean shaderDirty;
   public final Matrix shaderMatrix;
   public boolean strokeInside;
   /**
    * A negative value means the four per-corner radii are used instead of one shared radius.
    */
   public float cornerRadius;

   public RoundedBitmapDrawable(Bitmap bitmap) {
      scaleType = ImageView.ScaleType.FIT_CENTER;
      borderWidth = 0.0F;
      borderColor = -16777216;
      strokeInside = true;
      imageBounds = new RectF();
      borderRect = new RectF();
      contentRect = new RectF();
      clipPath = new Path();
      imageRect = new RectF();
      innerRect = new RectF();
      drawableRect = new RectF();
      shaderDirty = true;
      shaderMatrix = new Matrix();
      cornerRadius = -1.0F;
      cornerRadii = new float[8];
      this.bitmap = bitmap;
      // A null bitmap throws here; fromBitmap is the entry point that accepts null.
      bitmapWidth = bitmap.getWidth();
      bitmapHeight = bitmap.getHeight();
      this.imageBounds.set(0.0F, 0.0F, (float)this.bitmapWidth, (float)this.bitmapHeight);
      // Flag 1 is Paint.ANTI_ALIAS_FLAG, so the later setAntiAlias call repeats it.
      this.fillPaint = new Paint(1);
      this.fillPaint.setStyle(Paint.Style.FILL);
      this.fillPaint.setAntiAlias(true);
      this.strokePaint = new Paint(1);
      this.strokePaint.setStyle(Paint.Style.STROKE);
      this.strokePaint.setAntiAlias(true);
      // Gives the stroke paint the default border color and zero width before any draw.
      this.updateBorderPaint();
   }

   public static Bitmap toBitmap(Drawable drawable) {
      Bitmap result;
      if (drawable instanceof BitmapDrawable) {
         result = ((BitmapDrawable)drawable).getBitmap();
      } else {
         // Drawables with no intrinsic size report -1. The floor of 2 keeps createBitmap from
         // receiving a size of zero or less, so such a drawable is rasterized at 2 by 2.
         final int width = Math.max(drawable.getIntrinsicWidth(), 2);
         int height = Math.max(drawable.getIntrinsicHeight(), 2);

         try {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
         } catch (Throwable e) {
            e.printStackTrace();
            result = null;
         }
      }

      return result;
   }

   public static RoundedBitmapDrawable fromBitmap(Bitmap bitmap) {
      RoundedBitmapDrawable drawable;
      if (bitmap != null) {
         drawable = new RoundedBitmapDrawable(bitmap);
      } else {
         drawable = null;
      }

      return drawable;
   }

   public static Drawable toRounded(Drawable drawable) {
      Drawable result;
      if (drawable == null) {
         result = null;
      } else if (drawable instanceof RoundedBitmapDrawable) {
         result = drawable;
      } else if (drawable instanceof LayerDrawable) {
         // If there is no constant state, the original LayerDrawable itself has its layers
         // replaced.
         Drawable.ConstantState constantState = drawable.mutate().getConstantState();
         Drawable copy;
         if (constantState != null) {
            copy = constantState.newDrawable();
         } else {
            copy = drawable;
         }

         LayerDrawable layerDrawable = (LayerDrawable)copy;
         final int layerCount = layerDrawable.getNumberOfLayers();

         for(int index = 0; index < layerCount; ++index) {
            Drawable layer = layerDrawable.getDrawable(index);
            // Layers are replaced by id with their rounded form, so nested LayerDrawables are
            // converted recursively.
            layerDrawable.setDrawableByLayerId(layerDrawable.getId(index), toRounded(layer));
         }

         result = layerDrawable;
      } else {
         Bitmap bitmap = toBitmap(drawable);
         if (bitmap != null) {
            result = new RoundedBitmapDrawable(bitmap);
         } else {
            result = drawable;
         }
      }

      return result;
   }

   /**
    * Only the four FIT_ scale types have a Matrix counterpart; every other scale type maps to
    * CENTER.
    */
   public static Matrix.ScaleToFit toScaleToFit(ImageView.ScaleType scaleType) {
      Matrix.ScaleToFit scaleToFit;
      switch(scaleType) {
      case FIT_START:
         scaleToFit = Matrix.ScaleToFit.START;
         break;
      case FIT_END:
         scaleToFit = Matrix.ScaleToFit.END;
         break;
      case FIT_CENTER:
         scaleToFit = Matrix.ScaleToFit.CENTER;
         break;
      case FIT_XY:
         scaleToFit = Matrix.ScaleToFit.FILL;
         break;
      default:
         scaleToFit = Matrix.ScaleToFit.CENTER;
         break;
      }

      return scaleToFit;
   }

   @Override
   public void draw(@NonNull Canvas canvas) {
      // The shader is rebuilt only after updateLayout marks it dirty. This applies a new
      // shaderMatrix without creating a shader on every frame.
      if (this.shaderDirty) {
         BitmapShader shader = new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
         shader.setLocalMatrix(this.shaderMatrix);
         this.fillPaint.setShader(shader);
         this.shaderDirty = false;
      }

      float width;
      float height;
      // The circle's radius is capped both by the bitmap's width and height and by half the
      // shorter side of the rectangle. For a 100 by 60 contentRect and a 200 by 200 bitmap, the
      // radius is min(200, 30) = 30.
      if (this.strokeInside) {
         width = (float)this.bitmapWidth;
         height = (float)this.bitmapHeight;
         float centerX = this.contentRect.width() / 2.0F + this.contentRect.left;
         float centerY = this.contentRect.height() / 2.0F + this.contentRect.top;
         float radius = Math.min(this.contentRect.width() / 2.0F, this.contentRect.height() / 2.0F);
         canvas.drawCircle(centerX, centerY, Math.min(Math.min(height, width), radius), this.fillPaint);
         if (this.borderWidth > 0.0F) {
            centerX = this.borderRect.width() / 2.0F + this.borderRect.left;
            centerY = this.borderRect.height() / 2.0F + this.borderRect.top;
            radius = Math.min(this.borderRect.width() / 2.0F, this.borderRect.height() / 2.0F);
            canvas.drawCircle(centerX, centerY, Math.min(Math.min(height, width), radius), this.strokePaint);
         }
      } else {
         // The rounded-rect branch rebuilds clipPath from contentRect on every frame, then reuses
         // the same Path for the border outline. That reuse is why updateBorderPath resets it
         // first.
         this.updateClipPath();
         canvas.drawPath(this.clipPath, this.fillPaint);
         if (this.borderWidth > 0.0F) {
            this.updateBorderPath();
            canvas.drawPath(this.clipPath, this.strokePaint);
         }
      }

   }

   @Override
   public int getOpacity() {
      // PixelFormat.TRANSLUCENT
      return -3;
   }

   @Override
   public void onBoundsChange(Rect bounds) {
      super.onBoundsChange(bounds);
      // A bounds change recomputes every rectangle and the shader matrix for the new size.
      this.drawableRect.set(bounds);
      this.updateLayout();
      this.updateCornerRadii();
   }

   @Override
   public void setAlpha(int alpha) {
      this.fillPaint.setAlpha(alpha);
      this.invalidateSelf();
   }

   @Override
   public void setColorFilter(@Nullable ColorFilter colorFilter) {
      this.fillPaint.setColorFilter(colorFilter);
      this.invalidateSelf();
   }

   public void update(ImageView.ScaleType scaleType, float borderWidth, int borderColor, boolean strokeInside, float cornerRadius, float topLeftRadius, float topRightRadius, float bottomLeftRadius, float bottomRightRadius) {
      // A null scale type falls back to FIT_CENTER, the same default the constructor sets.
      if (scaleType == null) {
         scaleType = ImageView.ScaleType.FIT_CENTER;
      }

      if (this.scaleType != scaleType) {
         this.scaleType = scaleType;
      }

      this.borderWidth = borderWidth;
      this.borderColor = borderColor;
      // draw reads strokePaint directly, so the paint is refreshed as soon as the border fields
      // change.
      this.updateBorderPaint();
      this.strokeInside = strokeInside;
      this.cornerRadius = cornerRadius;
      this.topLeftRadius = topLeftRadius;
      this.topRightRadius = topRightRadius;
      this.bottomLeftRadius = bottomLeftRadius;
      this.bottomRightRadius = bottomRightRadius;
      this.updateCornerRadii();
      this.updateLayout();
      // invalidateSelf asks the host to redraw, and draw then rebuilds the shader because
      // updateLayout marked it dirty.
      this.invalidateSelf();
   }

   public final void updateBorderPaint() {
      this.strokePaint.setColor(this.borderColor);
      this.strokePaint.setStrokeWidth(this.borderWidth);
   }

   public final void updateBorderPath() {
      this.clipPath.reset();
      this.clipPath.addRoundRect(this.borderRect, this.cornerRadii, Path.Direction.CCW);
   }

   public final void updateCornerRadii() {
      int index;
      // A non-negative cornerRadius fills all eight slots; 8 gives every corner an 8 by 8 radius.
      // Otherwise each corner takes its own value for both x and y.
      if (this.cornerRadius >= 0.0F) {
         for(index = 0; index < this.cornerRadii.length; ++index) {
            this.cornerRadii[index] = this.cornerRadius;
         }
      }

      if (this.cornerRadius < 0.0F) {
         float[] radii = this.cornerRadii;
         radii[1] = this.topLeftRadius;
         radii[0] = this.topLeftRadius;
         radii[3] = this.topRightRadius;
         radii[2] = this.topRightRadius;
         radii[5] = this.bottomRightRadius;
         radii[4] = this.bottomRightRadius;
         radii[7] = this.bottomLeftRadius;
         radii[6] = this.bottomLeftRadius;
      }

   }

   public final void updateClipPath() {
      this.clipPath.reset();
      this.clipPath.addRoundRect(this.contentRect, this.cornerRadii, Path.Direction.CCW);
   }

   public final void updateLayout() {
      // A stroke is centered on its path, so with borderWidth 4, 2 px fall inside the outline and
      // 2 px outside.
      float halfBorder = this.borderWidth / 2.0F;
      this.innerRect.set(this.drawableRect);
      float inset;
      switch(this.scaleType) {
      case CENTER_INSIDE: {
         float scale;
         float scaledHeight;
         float scaledWidth;
         // A bitmap that already fits is drawn at scale 1; otherwise the smaller of the two ratios
         // shrinks it to fit. A 200 by 100 bitmap in 100 by 100 bounds gets scale min(0.5, 1.0) =
         // 0.5, which makes it 100 by 50.
         if (this.bitmapWidth <= this.innerRect.width() && this.bitmapHeight <= this.innerRect.height()) {
            scale = 1.0F;
            scaledHeight = (float)this.bitmapHeight;
            scaledWidth = (float)this.bitmapWidth;
         } else {
            scale = Math.min(this.innerRect.width() / (float)this.bitmapWidth, this.innerRect.height() / (float)this.bitmapHeight);
            if (this.innerRect.height() < this.innerRect.width()) {
               scaledHeight = (float)this.bitmapHeight * scale;
               scaledWidth = (float)this.bitmapWidth * scale;
            } else if (this.innerRect.height() > this.innerRect.width()) {
               scaledHeight = (float)this.bitmapHeight * scale;
               scaledWidth = (float)this.bitmapWidth * scale;
            } else {
               scaledHeight = (float)this.bitmapHeight * scale;
               scaledWidth = (float)this.bitmapWidth * scale;
            }
         }

         // Centering offsets are rounded to whole pixels by adding 0.5 and truncating. In the
         // example above, top is (100 - 50) * 0.5 + 0.5 = 25.5, which truncates to 25.
         float left = (float)(int)((this.innerRect.width() - (float)this.bitmapWidth * scale) * 0.5F + 0.5F);
         float top = (float)(int)((this.innerRect.height() - (float)this.bitmapHeight * scale) * 0.5F + 0.5F);
         this.imageRect = new RectF(left, top, scaledWidth + left, scaledHeight + top);
         // The inset shrinks only imageRect, not the shader matrix, so the border crops the image
         // rather than rescaling it.
         inset = this.strokeInside ? this.borderWidth : halfBorder;
         this.imageRect.inset(inset, inset);
         this.shaderMatrix.reset();
         this.shaderMatrix.setScale(scale, scale);
         this.shaderMatrix.postTranslate(left, top);
         break;
      }
      case CENTER: {
         float left = 0.0F;
         // CENTER never scales: the visible area is where the bounds and the bitmap overlap. A
         // negative offset, from a bitmap larger than the bounds, is clamped to 0 for the
         // rectangle while the shader still shifts by it. A 200 px wide bitmap in 100 px bounds
         // therefore shows roughly its middle 100 px.
         float visibleHeight = Math.min(this.innerRect.height(), this.imageBounds.height());
         float visibleWidth = Math.min(this.innerRect.width(), this.imageBounds.width());
         float offsetY = (this.innerRect.height() - this.imageBounds.height()) / 2.0F;
         float offsetX = (this.innerRect.width() - this.imageBounds.width()) / 2.0F;
         float top;
         if (offsetY > 0.0F) {
            top = offsetY;
         } else {
            top = 0.0F;
         }

         if (offsetX > 0.0F) {
            left = offsetX;
         }

         this.imageRect = new RectF(left, top, visibleWidth + left, visibleHeight + top);
         inset = this.strokeInside ? this.borderWidth : halfBorder;
         this.imageRect.inset(inset, inset);
         this.shaderMatrix.reset();
         this.shaderMatrix.postTranslate((float)((int)(offsetX + 0.5F)) + halfBorder, (float)((int)(offsetY + 0.5F)) + halfBorder);
         break;
      }
      case CENTER_CROP: {
         float dx = 0.0F;
         this.imageRect.set(this.innerRect);
         inset = this.strokeInside ? this.borderWidth : halfBorder;
         this.imageRect.inset(inset, inset);
         float scale;
         float dy;
         // Compares aspect ratios by cross-multiplying. If the bitmap is relatively wider than
         // imageRect, it is scaled to match the height and centered horizontally; otherwise it
         // matches the width and is centered vertically. For a 200 by 100 bitmap in a 100 by 100
         // rect, 200*100 > 100*100, so scale is 1.0 and dx is (100 - 200) * 0.5 = -50.
         if ((float)this.bitmapWidth * this.imageRect.height() > this.imageRect.width() * (float)this.bitmapHeight) {
            scale = this.imageRect.height() / (float)this.bitmapHeight;
            dx = (this.imageRect.width() - (float)this.bitmapWidth * scale) * 0.5F;
            dy = 0.0F;
         } else {
            scale = this.imageRect.width() / (float)this.bitmapWidth;
            dy = (this.imageRect.height() - (float)this.bitmapHeight * scale) * 0.5F;
         }

         this.shaderMatrix.reset();
         this.shaderMatrix.setScale(scale, scale);
         // The centering shift is rounded to whole pixels and offset by halfBorder.
         this.shaderMatrix.postTranslate((float)((int)(dx + 0.5F)) + halfBorder, (float)((int)(dy + 0.5F)) + halfBorder);
         break;
      }
      case FIT_XY:
         inset = this.strokeInside ? this.borderWidth : halfBorder;
         this.innerRect.inset(inset, inset);
         this.imageRect.set(this.innerRect);
         this.shaderMatrix.reset();
         // FIT_XY stretches the whole bitmap onto the inset bounds and ignores the aspect ratio.
         this.shaderMatrix.setRectToRect(this.imageBounds, this.imageRect, Matrix.ScaleToFit.FILL);
         break;
      default:
         inset = this.strokeInside ? this.borderWidth : halfBorder;
         this.innerRect.inset(inset, inset);
         // The remaining types first map the bitmap bounds through a fit matrix to find where the
         // image lands inside innerRect. The matrix is then rebuilt as a plain FILL from the
         // bitmap bounds to that rect. MATRIX and any other unlisted type behave like FIT_CENTER
         // here.
         this.imageRect.set(this.imageBounds);
         this.shaderMatrix.setRectToRect(this.imageBounds, this.innerRect, toScaleToFit(this.scaleType));
         this.shaderMatrix.mapRect(this.imageRect);
         this.shaderMatrix.setRectToRect(this.imageBounds, this.imageRect, Matrix.ScaleToFit.FILL);
         break;
      }

      // With strokeInside, the border rectangle hugs the image, grown by halfBorder so the
      // stroke's inner edge meets imageRect. Otherwise it follows the drawable bounds, pulled in
      // by halfBorder so the stroke stays inside them.
      if (this.strokeInside) {
         this.borderRect.set(this.imageRect.left - halfBorder, this.imageRect.top - halfBorder, this.imageRect.right + halfBorder, this.imageRect.bottom + halfBorder);
      } else {
         this.borderRect.set(this.drawableRect);
         this.borderRect.inset(halfBorder, halfBorder);
      }

      // draw fills contentRect, so after layout it always equals imageRect.
      this.contentRect.set(this.imageRect);
      this.shaderDirty = true;
   }
}
