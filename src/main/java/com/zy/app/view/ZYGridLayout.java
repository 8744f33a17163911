/*
 * Lays out child views on a grid whose cell size is this view's measured width divided by
 * gridCount (24 times selfN). Positions, sizes and margins read from XML attributes are counted in
 * cells of the parent's grid. onMeasure sets the cell size and, through measureChildren, sizes
 * ZYGridLayout children in cells, either stacked top to bottom when selfType is on or at absolute
 * cell positions when it is off; onLayout then places them from the same childViews list. A nested
 * view whose measured height exceeds its declared height records the extra cells in its parent's
 * offsetMap and in accumulatedOffset up a chain of ancestors whose selfType is off, so later
 * siblings move down and those ancestors grow. onDraw paints a background color, a center-cropped
 * image (tiled when it is too large for one texture) and one line of text, while a global layout
 * listener added after inflation shifts the view by alignGravity within the box cached at its
 * first layout.
 */
package com.zy.app.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.by.zhangying.adhelper.config.CommonUtils;
import com.by.zhangying.adhelper.view.AdFixLayout;
import com.zy.app.zygridlayout.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

import listener.AdListener2;
import util.LogUtil;

/**
 * Each instance is both a grid container for its own children and a grid cell of its parent when
 * that parent is also a ZYGridLayout. Most float fields below are counted in the parent's cells,
 * and only the results stored after measuring are in pixels.
 */
@SuppressWarnings({"deprecation", "unused"})
public class ZYGridLayout extends RelativeLayout implements View.OnClickListener {

  // Joined with the names of ancestors by getLinkName into a dotted path.
  public String name;
  // showValue 1 means visible, 0 invisible and any other value gone, and measureChildren forces
  // GONE on any child whose value is not 1. gridCount is always selfN times 24, and the
  // constructor raises selfN to at least 1 before multiplying.
  public int showValue = 1, selfN = 1, gridCount = 24, alignGravity;
  // With selfType on, children stack vertically with their margins; with it off, they sit at
  // positionParentPointX/Y. parentOrderValue sorts children by ZYScrollView.orderComparator, makes
  // shouldSkipDraw true and drops the wrap height offset to 0.
  public boolean selfType = true, parentOrderValue;
  // parentHeight and parentWidth are in the parent's cells, and a negative value measures as 0.
  // parentHeight of exactly -2 lets measureChildren grow the view to fit its content. heightBase
  // is the reference height that updateParentOffset subtracts from the measured height to find the
  // growth.
  public float parentHeight = -2, heightBase, parentWidth, positionParentPointX, positionParentPointY;
  // positionKey is this view's key in the parent's offsetMap; it starts equal to
  // positionParentPointY and moves with it. pixelX and pixelY are set by the parent in pixels.
  // appliedOffset is the growth already recorded in the parent, and accumulatedOffset is the
  // growth reported by descendants, both in cells.
  public float positionKey, pixelX, pixelY, appliedOffset, accumulatedOffset;
  // Margins are in the parent's cells; measureChildren sets marginTop of the first child and
  // marginBottom of the last child to 0.
  public float marginLeft, marginTop, marginRight, marginBottom;

  // bgType 0 draws the color, 1 the image, 2 the color and then the image; other values draw no
  // background.
  public boolean bgAble = true;
  // bgImgKey and bgColorKey hold the last values actually applied, so applyBgImage and
  // applyBgColor can tell whether anything changed.
  public int bgType = 2, bgImg, bgImgKey;
  public int bgColor, bgColorKey;
  // bgCheck false shows a grayscale copy of the image; bgCheckApplied is the value that
  // currentBackground currently reflects.
  public boolean bgCheck = true, bgCheckApplied;
  // currentBackground is either backgroundNormal or the cached grayscale backgroundUncheck, and it
  // is the drawable that getBackground returns.
  public Drawable backgroundNormal, backgroundUncheck, currentBackground;

  // radius is in pixels; radiusCell is in the parent's cells and takes precedence in the outline
  // when it is above 0.
  public int radius;
  public float radiusCell;

  // textSkewEnabled gives a -0.25 skew and adds a quarter of the text size to the measured text
  // width.
  public boolean textAble, textSkewEnabled;
  public String textContent;
  public int textColor = Color.BLACK;
  public float textSize;
  public Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
  public Align textAlign = Align.LEFT;
  // cachedWidth and cachedHeight are filled by the parent at the first layout and never reset
  // there, so they stay the box that layoutByGravity aligns within. laidOut becomes true at the
  // same moment and enables the immediate branches of the text setters.
  public Integer cachedWidth, cachedHeight;
  public volatile boolean laidOut;

  // childViews is rebuilt on every measureChildren call with the children that were measured, in
  // child order, and onLayout walks this list rather than getChildAt.
  public final List<View> childViews = new ArrayList<>(1);
  // Both paints are created lazily by applyBgColor and applyTextStyle; the Key fields hold the
  // values last pushed to the text paint so that unchanged values are skipped.
  public Paint bgPaint;
  public Paint textPaint;
  public int textColorKey;
  public float textSizeKey;
  public Typeface typefaceKey;
  public Align textAlignKey;
  // Extra heights (in grid cells) of resized children, keyed by their vertical position
  public final TreeMap<Float, Float> offsetMap = new TreeMap<>();

  // The translation currently contributed by layoutByGravity; only the difference to a new target
  // is added to the view's translation.
  public float offsetX, offsetY;
  // The corner radius is radiusCell times the parent's gridSize, or radius in pixels, or 0. For
  // example radiusCell 0.5 with a parent gridSize of 45 gives 22.5 px. It reads getZYParent only
  // in the radiusCell branch.
  public final ViewOutlineProvider outlineProvider = new ViewOutlineProvider() {
    @Override
    public void getOutline(View view, Outline outline) {
      float radi = 0;
      if (getRadiusCell() > 0) {
        radi = getRadiusCell() * getGridSize(getZYParent());
      } else if (getRadius() > 0) {
        radi = getRadius();
      }
      outline.setRoundRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), radi);
    }
  };

  // These static helpers forward to the instance methods; clearRequestToken is what the listener
  // callbacks in loadAd call.
  public static float getRadiusCell(ZYGridLayout layout) {
    return layout.getRadiusCell();
  }

  public static float getGridSize(ZYGridLayout layout) {
    return layout.getGridSize();
  }

  public static int getRadius(ZYGridLayout layout) {
    return layout.getRadius();
  }

  public static void clearRequestToken(ZYGridLayout layout, int requestToken) {
    layout.clearToken(requestToken);
  }

  // Taken from the context when the view is built and passed on to the
  // ZYScrollView.getADShowBridge() calls in loadAd.
  public final Activity hostActivity;
  public boolean selfExhibition, isBA;
  // selfExhibitionMode 1 or 2 makes shouldSkipDraw true and, outside the isNotLayoutlibThread
  // case, lets onMeasure measure RelativeLayout children.
  public int selfExhibitionMode, selfExhibitionLayout, orderValue;

  // requestToken identifies the latest request made by loadAd; adRequested stays true until a
  // callback carrying that same token clears it.
  public int requestToken;
  public boolean adRequested, isAD;
  public String adId, adIdCopy;
  public int adType;

  // Counts deferred text updates that are running; while it is above 0, the text setters post
  // their work instead of applying it at once.
  public final AtomicInteger pendingUpdates;

  // Runs on every global layout. It waits until the parent has cached a box, and it also runs with
  // NO_GRAVITY when an earlier offset is still applied, so layoutByGravity can move the view back
  // to 0.
  private void relayoutIfReady() {
    if (cachedWidth != null && cachedHeight != null) {
      if (alignGravity != Gravity.NO_GRAVITY || offsetX != 0 || offsetY != 0) {
        layoutByGravity(getMeasuredWidth(), getMeasuredHeight());
      }
    }
  }

  // Held as a field so that the same listener instance can be removed and added again.
  private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::relayoutIfReady;
  private boolean layoutListenerAdded;

  // Runs from a post after inflation, so the outline is set once the view exists in the hierarchy;
  // the flag lets later attaches register the listener again.
  private void addLayoutListener() {
    updateClipOutline();
    layoutListenerAdded = true;
    getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
  }

  // The layout listener leaves the window's observer on detach and comes back on a later attach.
  @Override
  protected void onAttachedToWindow() {
    // The listener is removed before it is added, so an attach that follows an earlier
    // registration does not register it twice.
    super.onAttachedToWindow();
    if (layoutListenerAdded) {
      getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
      getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    super.onDetachedFromWindow();
  }

  private void onRadiusChanged() {
    updateClipOutline();
  }

  private void onRadiusCellChanged() {
    updateClipOutline();
  }

  // This and the next three apply* methods are the posted forms of the public setters. They raise
  // pendingUpdates around their work so that setters called meanwhile also take the posted path.
  private void applyTextAlign(Align align) {
    pendingUpdates.incrementAndGet();
    if (applyTextStyle(textColor, textSize, typeface, align)) {
      requestLayout();
      invalidate();
    }
    pendingUpdates.decrementAndGet();
  }

  private void applyTextContent(String textContent) {
    pendingUpdates.incrementAndGet();
    // Strings are compared by reference, so an equal string in a different object still triggers a
    // relayout.
    if (this.textContent != textContent) {
      this.textContent = textContent;
      requestLayout();
      invalidate();
    }
    pendingUpdates.decrementAndGet();
  }

  private void applyTextColorSize(int unit, float size) {
    pendingUpdates.incrementAndGet();
    // The size is converted to pixels with toPixels at the moment the posted task runs, not when
    // the setter was called.
    if (applyTextStyle(textColor, toPixels(unit, size), typeface, textAlign)) {
      requestLayout();
      invalidate();
    }
    pendingUpdates.decrementAndGet();
  }

  private void applyTypeface(Typeface typeface) {
    pendingUpdates.incrementAndGet();
    if (applyTextStyle(textColor, textSize, typeface, textAlign)) {
      requestLayout();
      invalidate();
    }
    pendingUpdates.decrementAndGet();
  }

  // When this is true, nothing is drawn, and applyBgColor, applyBgImage and applyTextStyle return
  // false without storing their arguments.
  public boolean shouldSkipDraw() {
    return parentOrderValue || selfExhibition && (ZYScrollView.isNotLayoutlibThread || selfExhibitionMode == 1 || selfExhibitionMode == 2);
  }

  public boolean isNotSelfType() {
    return !selfType;
  }

  // Treats null or any zero-sized bitmap as empty.
  public static boolean isBitmapEmpty(Bitmap bitmap) {
    return bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
  }

  // Draws the source through a color matrix with saturation 0 into a new bitmap of the same size
  // and config; it returns null for an empty source.
  public static Bitmap toGrayscale(Bitmap bmpOriginal) {
    if (isBitmapEmpty(bmpOriginal)) {
      return null;
    }
    int width, height;
    height = bmpOriginal.getHeight();
    width = bmpOriginal.getWidth();

    Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, bmpOriginal.getConfig());
    Canvas c = new Canvas(bmpGrayscale);
    Paint paint = new Paint();
    ColorMatrix cm = new ColorMatrix();
    cm.setSaturation(0);
    ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
    paint.setColorFilter(f);
    c.drawBitmap(bmpOriginal, 0, 0, paint);
    return bmpGrayscale;
  }

  // Initializes the default EGL display, reads EGL_MAX_PBUFFER_WIDTH from each config, logs each
  // value and keeps the largest, then terminates the display. It returns 0 when there are no
  // configs.
  private int getMaximumTextureSize() {
    EGL10 egl = (EGL10) EGLContext.getEGL();
    EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
    egl.eglInitialize(display, new int[2]);
    int[] configsNumber = new int[1];
    egl.eglGetConfigs(display, null, 0, configsNumber);
    int configNumber = configsNumber[0];
    EGLConfig[] eglConfigs = new EGLConfig[configNumber];
    egl.eglGetConfigs(display, eglConfigs, configNumber, configsNumber);
    int[] value = new int[1];
    int maximumTextureSize = 0;
    for (int i = 0; i < configsNumber[0]; ++i) {
      egl.eglGetConfigAttrib(display, eglConfigs[i], EGL10.EGL_MAX_PBUFFER_WIDTH, value);
      int temp = value[0];
      if (maximumTextureSize < temp) {
        maximumTextureSize = temp;
      }
      Log.i("GLHelper", Integer.toString(temp));
    }
    egl.eglTerminate(display);
    Log.i("GLHelper", "Maximum GL texture size: " + maximumTextureSize);
    return maximumTextureSize;
  }

  public static BitmapDrawable toDrawable(Resources res, Bitmap bit) {
    return toDrawableWithBounds(res, null, bit);
  }

  // Wraps the bitmap for the given resources and copies the bounds of another drawable when one is
  // given; a null bitmap gives null.
  public static BitmapDrawable toDrawableWithBounds(Resources res, Drawable bounds, Bitmap bit) {
    BitmapDrawable back = bit == null ? null : new BitmapDrawable(res, bit);
    if (back != null && bounds != null) {
      back.setBounds(bounds.getBounds());
    }
    return back;
  }

  // A BitmapDrawable with a bitmap returns that same bitmap object. Any other drawable is rendered
  // into a new bitmap at its intrinsic size, or 1x1 when it has none, using RGB_565 only when the
  // drawable is opaque. This branch resets the drawable's bounds to the bitmap size.
  public static Bitmap drawableToBitmap(Drawable drawable) {
    Bitmap bitmap;
    if (drawable instanceof BitmapDrawable) {
      BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
      if (bitmapDrawable.getBitmap() != null) {
        return bitmapDrawable.getBitmap();
      }
    }
    if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
      bitmap = Bitmap.createBitmap(1, 1, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
    } else {
      bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
    }
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    drawable.draw(canvas);
    return bitmap;
  }

  public ZYGridLayout(Context context) {
    this(context, null);
  }

  public ZYGridLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ZYGridLayout(Context context, AttributeSet attrs, int defStyle) {
    this(context, attrs, defStyle, 0);
  }

  public ZYGridLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    this(context, attrs, defStyle, defStyleRes, false);
  }

  // Every shorter constructor ends here with parentOrder false; only this form sets
  // parentOrderValue at construction.
  public ZYGridLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes, boolean parentOrder) {
    super(context, attrs, defStyle, defStyleRes);
    // Resolves the host activity through LogUtil.TaskRunner before any attribute is read.
    hostActivity = LogUtil.TaskRunner.getActivity(context);
    parentOrderValue = parentOrder;
    // Attributes are read only when both context and attrs exist; otherwise the field initializers
    // stay in force.
    if (context != null && attrs != null) {
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZYGridLayout, defStyle, defStyleRes);
      name = a.getString(R.styleable.ZYGridLayout_name);
      showValue = a.getInt(R.styleable.ZYGridLayout_show_value, 1);
      isAD = a.getBoolean(R.styleable.ZYGridLayout_isAD, isAD);
      isBA = a.getBoolean(R.styleable.ZYGridLayout_isBA, isBA);
      adId = a.getString(R.styleable.ZYGridLayout_ad_id);
      // Both ids come from the same attribute, and loadAd needs both to be non-empty.
      adIdCopy = a.getString(R.styleable.ZYGridLayout_ad_id);
      adType = a.getInt(R.styleable.ZYGridLayout_ad_type, adType);
      selfN = a.getInt(R.styleable.ZYGridLayout_self_n, selfN);
      // Example: self_n 2 gives 48 cells across the width, and self_n 0 or below still gives 24.
      gridCount = Math.max(selfN, 1) * 24;
      selfType = a.getInt(R.styleable.ZYGridLayout_self_type, 1) == 1;
      // isAD forces selfExhibition on, which hands measuring and layout to RelativeLayout.
      selfExhibition = a.getInt(R.styleable.ZYGridLayout_self_exhibition, 0) == 1 || isAD;
      selfExhibitionMode = a.getInt(R.styleable.ZYGridLayout_self_exhibition_mode, 0);
      selfExhibitionLayout = a.getResourceId(R.styleable.ZYGridLayout_self_exhibition_layout, 0);
      orderValue = a.getInt(R.styleable.ZYGridLayout_order_value, orderValue);
      positionParentPointX = a.getFloat(R.styleable.ZYGridLayout_position_parent_pointX, positionParentPointX);
      positionParentPointY = a.getFloat(R.styleable.ZYGridLayout_position_parent_pointY, positionParentPointY);
      // The offset key starts at the Y position; setPositionParentPointY later moves both by the
      // same amount.
      positionKey = positionParentPointY;
      alignGravity = a.getInt(R.styleable.ZYGridLayout_align_gravity, alignGravity);
      parentWidth = a.getFloat(R.styleable.ZYGridLayout_parent_width, parentWidth);
      parentHeight = a.getFloat(R.styleable.ZYGridLayout_parent_height, parentHeight);
      // The declared height becomes the base that growth is measured against.
      heightBase = parentHeight;
      marginLeft = a.getFloat(R.styleable.ZYGridLayout_margin_left, marginLeft);
      marginTop = a.getFloat(R.styleable.ZYGridLayout_margin_top, marginTop);
      marginRight = a.getFloat(R.styleable.ZYGridLayout_margin_right, marginRight);
      marginBottom = a.getFloat(R.styleable.ZYGridLayout_margin_bottom, marginBottom);
      bgAble = a.getInt(R.styleable.ZYGridLayout_bg_able, 1) == 1;
      bgType = a.getInt(R.styleable.ZYGridLayout_bg_type, bgType);
      bgImg = a.getResourceId(R.styleable.ZYGridLayout_bg_img, bgImg);
      bgColor = a.getColor(R.styleable.ZYGridLayout_bg_color, bgColor);
      radius = a.getInt(R.styleable.ZYGridLayout_radius, radius);
      radiusCell = a.getFloat(R.styleable.ZYGridLayout_radius_cell, radiusCell);
      bgCheck = a.getBoolean(R.styleable.ZYGridLayout_bg_check, bgCheck);
      textAble = a.getInt(R.styleable.ZYGridLayout_text_able, 0) == 1;
      textContent = a.getString(R.styleable.ZYGridLayout_text_content);
      textColor = a.getColor(R.styleable.ZYGridLayout_text_color, textColor);
      // text_size is read as a number in sp (16 when absent) and stored in pixels through
      // toPixels.
      textSize = toPixels(TypedValue.COMPLEX_UNIT_SP, a.getFloat(R.styleable.ZYGridLayout_text_size, 16));
      // The cases use Typeface style constants. Italic styles keep a regular or bold typeface and
      // set textSkewEnabled, which skews the paint instead.
      switch (a.getInt(R.styleable.ZYGridLayout_text_style, 0)) {
        case Typeface.BOLD:
          typeface = Typeface.DEFAULT_BOLD;
          break;
        case Typeface.ITALIC:
          textSkewEnabled = true;
          typeface = Typeface.DEFAULT;
          break;
        case Typeface.BOLD_ITALIC:
          textSkewEnabled = true;
          typeface = Typeface.DEFAULT_BOLD;
          break;
        default:
          typeface = Typeface.DEFAULT;
          break;
      }
      a.recycle();
    }
    // Applies the same showValue mapping as setShowValue.
    setVisibility(showValue == 1 ? VISIBLE : showValue == 0 ? INVISIBLE : GONE);
    if (isBA) {
      setOnClickListener(this);
    }
    // These calls build the paints and the background from the values read above. pendingUpdates
    // is created only after them, so none of them may use it.
    applyBgColor(bgColor);
    applyBgImage(bgImg, bgCheck);
    applyTextStyle(textColor, textSize, typeface, textAlign);
    updateWillNotDraw();
    pendingUpdates = new AtomicInteger();
  }

  public boolean isSelfExhibition() {
    return selfExhibition;
  }

  public boolean isShowValueVisible() {
    return showValue == 1;
  }

  // Only a callback that carries the current token resets it, so a callback from an older request
  // cannot release a newer one. A fresh random token and a cleared adRequested allow the next
  // visible loadAd to make a request.
  public final void clearToken(int token) {
    if (requestToken == token) {
      requestToken = CommonUtils.getRandom().nextInt();
      adRequested = false;
    }
  }

  public boolean isAd() {
    return isAD;
  }

  // Does nothing unless isAD is set and both ids are non-empty. The first child, when it is an
  // AdFixLayout, is told about visibility every time. A new request is made only when visible and
  // no request is outstanding.
  public final void loadAd(boolean currentParentVisibility) {
    if (isAD && LogUtil.isNotEmpty(adId) && LogUtil.isNotEmpty(adIdCopy)) {
      if (getChildCount() > 0 && getChildAt(0) instanceof AdFixLayout) {
        AdFixLayout layout = (AdFixLayout) getChildAt(0);
        layout.triggerVisible(currentParentVisibility);
      }
      if (currentParentVisibility && !adRequested) {
        adRequested = true;
        requestToken = CommonUtils.getRandom().nextInt();
        final int token = requestToken;
        // Each of the five callbacks clears the token captured here, so any callback ends the
        // outstanding request.
        AdListener2 adListener = new AdListener2() {
          @Override
          public void onAdError(int code, String msg) {
            clearRequestToken(ZYGridLayout.this, token);
          }

          @Override
          public void onAdFailed(int code, String msg) {
            clearRequestToken(ZYGridLayout.this, token);
          }

          @Override
          public void onAdShow() {
            clearRequestToken(ZYGridLayout.this, token);
          }

          @Override
          public void onAdClick() {
            clearRequestToken(ZYGridLayout.this, token);
          }

          @Override
          public void onAdClose() {
            clearRequestToken(ZYGridLayout.this, token);
          }
        };
        // adType 1 calls showAd and 2 calls showAlternateAd, both with adIdCopy before adId; any
        // other adType makes no call.
        switch (adType) {
          case 1:
            ZYScrollView.getADShowBridge().showAd(adIdCopy, adId, hostActivity, this, adListener);
            break;
          case 2:
            ZYScrollView.getADShowBridge().showAlternateAd(adIdCopy, adId, hostActivity, this, adListener);
            break;
        }
      }
    }
  }

  // Recurses into grid children, and other children are set to VISIBLE or GONE. The list is the
  // one from the last measure pass.
  public void onParentVisibilityChanged(boolean visible) {
    loadAd(visible);
    if (childViews.size() > 0) {
      for (View view : childViews) {
        if (view instanceof ZYGridLayout) {
          ((ZYGridLayout) view).onParentVisibilityChanged(visible);
          continue;
        }
        view.setVisibility(visible ? VISIBLE : GONE);
      }
    }
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    // Posted rather than called directly, so the outline and listener are set up after inflation
    // has finished.
    post(this::addLayoutListener);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Drawing is skipped here as well as through setWillNotDraw, so a change of the skip flag
    // without updateWillNotDraw still draws nothing.
    if (shouldSkipDraw()) return;
    if (bgAble) {
      switch (bgType) {
        case 0:
          drawBackgroundColor(canvas);
          break;
        case 1:
          drawBackgroundImage(canvas);
          break;
        case 2:
          drawBackgroundColor(canvas);
          drawBackgroundImage(canvas);
          break;
      }
    }
    if (textAble) {
      drawTextContent(canvas);
    }
  }

  // Keeps the willNotDraw flag in step with shouldSkipDraw, so onDraw is not scheduled when
  // nothing would be drawn.
  public final void updateWillNotDraw() {
    setWillNotDraw(shouldSkipDraw());
  }

  public void setAlignGravity(int alignGravity) {
    this.alignGravity = alignGravity;
  }

  // Computes the target translation of this view inside the box cached at its first layout.
  // Example: cachedWidth 300 and childWidth 200 give 50 for CENTER_HORIZONTAL and 100 for RIGHT,
  // and 0 for LEFT or no gravity.
  public final void layoutByGravity(int childWidth, int childHeight) {
    float newTransX = 0;
    float newTransY = 0;
    // Layout direction 0 is left to right, so START resolves to LEFT and END to RIGHT.
    int absoluteGravity = Gravity.getAbsoluteGravity(alignGravity, 0);
    final int verticalGravity = alignGravity & Gravity.VERTICAL_GRAVITY_MASK;
    switch (absoluteGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
      case Gravity.CENTER_HORIZONTAL:
        newTransX = ((float) cachedWidth - childWidth) / 2f;
        break;
      case Gravity.RIGHT:
        newTransX = (float) cachedWidth - childWidth;
        break;
    }
    switch (verticalGravity) {
      case Gravity.CENTER_VERTICAL:
        newTransY = ((float) cachedHeight - childHeight) / 2f;
        break;
      case Gravity.BOTTOM:
        newTransY = (float) cachedHeight - childHeight;
        break;
    }
    // Only the change from the previous target is added to the translation, so any translation set
    // elsewhere is kept.
    float deltaX = newTransX - offsetX;
    float deltaY = newTransY - offsetY;
    boolean modifiedX = deltaX != 0;
    boolean modifiedY = deltaY != 0;
    if (modifiedX || modifiedY) {
      // Extends right and bottom by the size of the target translation before translating.
      layout(getLeft(), getTop(), (int) (getRight() + Math.abs(newTransX)), (int) (getBottom() + Math.abs(newTransY)));
      if (modifiedX) {
        offsetX = newTransX;
        setTranslationX(getTranslationX() + deltaX);
      }
      if (modifiedY) {
        offsetY = newTransY;
        setTranslationY(getTranslationY() + deltaY);
      }
    }
  }

  @Override
  public ViewGroup.LayoutParams generateDefaultLayoutParams() {
    return super.generateDefaultLayoutParams();
  }

  // Returns the running bottom in pixels, without offsets, for the next stacked child. Example for
  // a stacked child: gridSize 15, height 90, marginTop 2, marginBottom 1 and a previous bottom of
  // 120 give top 150 and bottom 90 + 150 + 15 = 255.
  private float layoutChild(ZYGridLayout child, int index, float bottom) {
    int width = child.getMeasuredWidth();
    int height = child.getMeasuredHeight();
    // Growth of views above this child is added to both its top and its bottom, so it moves down
    // without changing its height.
    float offset = sumOffsetAbove(child);
    float left;
    float top;
    float right;
    if (selfType) {
      if (index == 0) {
        top = child.getMarginTop() * gridSize;
      } else {
        top = bottom + child.getMarginTop() * gridSize;
      }
      left = child.getMarginLeft() * gridSize;
      right = width + left;
      bottom = height + top + child.getMarginBottom() * gridSize;
    } else {
      left = child.pixelX;
      top = child.pixelY;
      right = width + left;
      bottom = height + top;
    }
    // The right edge is clipped to this view's width, and the bottom to the height left after the
    // offset.
    if (right > getMeasuredWidth()) {
      right = getMeasuredWidth();
    }
    float maxBottom = getMeasuredHeight() - offset;
    if (bottom > maxBottom) {
      bottom = maxBottom;
    }
    // The first layout fixes the box used later by layoutByGravity, and laidOut enables immediate
    // text updates from then on.
    if (child.cachedWidth == null || child.cachedHeight == null) {
      child.cachedWidth = width;
      child.cachedHeight = height;
      child.laidOut = true;
    }
    float finalBottom = bottom + offset;
    // The top never exceeds the bottom. For an isAD child with isNotLayoutlibThread set and nested
    // under a parent with selfType off, the top is at most one pixel above the bottom, so the
    // child keeps at least 1 px of height.
    child.layout((int) left, (int) Math.min(top + offset, child.isAD && ZYScrollView.isNotLayoutlibThread && hasNestedParent() ? finalBottom - 1 : finalBottom), (int) right, (int) finalBottom);
    return bottom;
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    // With selfExhibition on, RelativeLayout rules place the real children and the grid is
    // ignored.
    if (isSelfExhibition()) {
      super.onLayout(changed, l, t, r, b);
      return;
    }
    int count = childViews.size();
    float bottom;
    if (count > 0) {
      if (isParentOrder()) {
        // The list is sorted in place, so the indexes below, including the index 0 check in
        // layoutChild, follow the sorted order.
        Collections.sort(childViews, ZYScrollView.orderComparator);
      }
      bottom = 0f;
      for (int i = 0; i < count; i++) {
        View view = childViews.get(i);
        if (view instanceof ZYGridLayout) {
          bottom = layoutChild((ZYGridLayout) view, i, bottom);
        } else if (view.getVisibility() != GONE) {
          // Children that are not grid views are placed at the top left with their measured size.
          view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
      }
    }
  }

  // True only when the parent is a ZYGridLayout with selfType off; only such parents receive
  // growth offsets.
  public boolean hasNestedParent() {
    ViewParent parent = getParent();
    return parent instanceof ZYGridLayout && ((ZYGridLayout) parent).isNotSelfType();
  }

  // Passes a change in growth to the parent only when it is nested that way; addOffset carries it
  // further up.
  public final void propagateOffset(float offsetToChildren) {
    if (hasNestedParent()) {
      getZYParent().addOffset(offsetToChildren);
    }
  }

  // Changes the clip only when its state must change: on when either radius is above 0, off when
  // both are 0.
  public final void updateClipOutline() {
    if (getRadiusCell() > 0 || getRadius() > 0) {
      if (!getClipToOutline()) {
        setOutlineProvider(outlineProvider);
        setClipToOutline(true);
      }
    } else if (getClipToOutline()) {
      setClipToOutline(false);
      setOutlineProvider(null);
    }
  }

  // Growth in the parent's cells is the measured height over the parent's gridSize minus
  // heightBase. Example: gridSize 15 and 300 px measured give 20 cells; with heightBase 12 the
  // growth is 8. If appliedOffset was 0, the map entry at positionKey rises by 8 and ancestors
  // receive 8. A second call with the same height changes nothing.
  public final void updateParentOffset() {
    float offsetHeight = (float) getMeasuredHeight() / getZYParent().gridSize - heightBase;
    if (appliedOffset != offsetHeight) {
      float deltaOffset = offsetHeight - appliedOffset;
      Float sheet = getZYParent().offsetMap.get(positionKey);
      sheet = (sheet == null ? 0f : sheet) + deltaOffset;
      // An entry that returns to 0 is removed, so the map holds only non-zero growth.
      if (sheet == 0) {
        getZYParent().offsetMap.remove(positionKey);
      } else {
        getZYParent().offsetMap.put(positionKey, sheet);
      }
      propagateOffset(deltaOffset);
      appliedOffset = offsetHeight;
    }
  }

  // Adds reported growth to this view's wrap height and repeats it upward while each parent has
  // selfType off.
  public final void addOffset(float offsetHeight) {
    accumulatedOffset += offsetHeight;
    if (hasNestedParent()) {
      getZYParent().addOffset(offsetHeight);
    }
  }

  public final void resetOffset() {
    // Only acts when something was applied earlier. The map entry is reduced by appliedOffset and
    // is created as -appliedOffset if absent. Ancestors receive -appliedOffset. getZYParent must
    // then be a ZYGridLayout.
    if (appliedOffset != 0) {
      Float sheet = getZYParent().offsetMap.get(positionKey);
      if (sheet == null) {
        getZYParent().offsetMap.put(positionKey, -appliedOffset);
      } else {
        sheet = sheet - appliedOffset;
        if (sheet != 0) {
          getZYParent().offsetMap.put(positionKey, sheet);
        } else {
          getZYParent().offsetMap.remove(positionKey);
        }
      }
      propagateOffset(-appliedOffset);
      appliedOffset = 0;
    }
  }

  // Sums growth stored under keys below the child's positionKey; the equal key is included only
  // when the child does not have selfExhibition on, so a growing self-exhibiting view is not
  // pushed down by its own entry. Example: a map of {4: 3, 10: 2} and a key of 10 for a normal
  // child give 5 cells, or 75 px at gridSize 15.
  public float sumOffsetAbove(ZYGridLayout child) {
    float sumHeightOffset = 0;
    if (offsetMap.size() > 0) {
      for (Map.Entry<Float, Float> entry : offsetMap.headMap(child.positionKey, !child.isSelfExhibition()).entrySet()) {
        sumHeightOffset += entry.getValue();
      }
      sumHeightOffset *= gridSize;
    }
    return sumHeightOffset;
  }

  // Pixels per cell, set on every measure from the measured width; gridSizeRaw gets the same
  // value.
  public float gridSize;
  public float gridSizeRaw;

  public float getGridSize() {
    return gridSize;
  }

  public int getGridCount() {
    return gridCount;
  }

  // Descendant growth in pixels, added to the height taken from the measure spec; views with
  // parentOrderValue set never grow this way.
  public float getWrapHeightOffset() {
    return isParentOrder() ? 0 : accumulatedOffset * gridSize;
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    final float newWrapOffset = getWrapHeightOffset();
    // Takes the spec sizes as they are, whatever the spec mode, and adds the wrap offset before
    // the grid size is derived from the width.
    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (MeasureSpec.getSize(heightMeasureSpec) + newWrapOffset));
    gridSize = gridSizeRaw = (float) getMeasuredWidth() / (float) gridCount;
    if (isSelfExhibition()) {
      if (isAd()) {
        // Example: parentWidth 24 with margins of 1 and 1 and a parent gridSize of 45 gives 22 x
        // 45 = 990 px. This branch casts the parent to ZYGridLayout, so such a view must sit
        // inside one.
        int width = (int) ((getParentWidth() < 0 ? 0 : getParentWidth() - marginLeft - marginRight) * getZYParent().gridSize);
        int height = (int) ((getParentHeight() < 0 ? 0 : getParentHeight()) * getZYParent().gridSize);
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec));
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(heightMeasureSpec));
        if (ZYScrollView.isNotLayoutlibThread) {
          super.onMeasure(widthSpec, heightSpec);
        } else {
          setMeasuredDimension(widthSpec, heightSpec);
        }
      } else {
        if (ZYScrollView.isNotLayoutlibThread) {
          // Other self-exhibiting views let RelativeLayout measure their children into exactly the
          // size just set.
          super.onMeasure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        } else if (selfExhibitionMode == 1 || selfExhibitionMode == 2) {
          super.onMeasure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
      }

    } else {
      measureChildren(widthMeasureSpec, heightMeasureSpec, newWrapOffset);
    }
    // Growth is recorded only for an isAD view, with isNotLayoutlibThread set, nested under a
    // parent with selfType off; in every other case any earlier record is withdrawn.
    if (isAd() && ZYScrollView.isNotLayoutlibThread && hasNestedParent()) {
      updateParentOffset();
    } else {
      resetOffset();
    }
  }

  public final void measureChildren(int widthMeasureSpec, int heightMeasureSpec, float currentWrapOffset) {
    // childViews is cleared first, so onLayout sees only the children measured in this pass.
    childViews.clear();
    float maxHeight = 0;
    final int count = getChildCount();
    for (int i = 0; i < count; i++) {
      View view = getChildAt(i);
      if (view instanceof ZYGridLayout) {
        ZYGridLayout child = (ZYGridLayout) view;
        if (!child.isShowValueVisible()) {
          child.setVisibility(GONE);
        } else {
          // Margins are cleared by position in getChildAt order, so the first child has no top gap
          // and the last no bottom gap.
          child.marginTop = i == 0 ? 0 : child.marginTop;
          child.marginBottom = i == count - 1 ? 0 : child.marginBottom;
          child.pixelX = child.getPositionParentPointX() * gridSize;
          child.pixelY = child.getPositionParentPointY() * gridSize;
          float parentWidth = child.getParentWidth() < 0 ? 0 : child.getParentWidth() - child.marginLeft - child.marginRight;
          float parentHeight = child.getParentHeight() < 0 ? 0 : child.getParentHeight();
          int cWidth = 0;
          int cHeight = 0;
          if (child.textAble) {
            // A text child is as tall as its text size plus the paint descent and as wide as its
            // measured text. Example: size 48, skewed, text width 200 give 200 + 12 = 212. This
            // reads the child's text paint, which exists once applyTextStyle has run while text
            // was enabled.
            int heightSize = (int) (child.getTextPaint().getTextSize() + child.getTextPaint().descent());
            int widthSize = (int) ((child.textContent == null ? 0 : child.getTextPaint().measureText(child.textContent)) + (child.textSkewEnabled ? child.getTextPaint().getTextSize() * 0.25 : 0.0));
            cWidth = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.getMode(widthMeasureSpec));
            cHeight = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.getMode(heightMeasureSpec));
          } else if (child.isAd()) {
            // An isAD child spans the screen width minus its margins, and its height spec stays 0,
            // which the MeasureSpec format reads as size 0 in UNSPECIFIED mode.
            int widthSize = (int) ((getScreenWidth(getContext()) - child.marginLeft * gridSize - child.marginRight * gridSize));
            cWidth = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.getMode(widthMeasureSpec));
          } else {
            // Other children take their cell sizes times this view's gridSize, with modes copied
            // from this view's specs.
            int widthSize = (int) (parentWidth * gridSize);
            cWidth = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.getMode(widthMeasureSpec));
            int heightSize = (int) (parentHeight * gridSize);
            cHeight = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.getMode(heightMeasureSpec));
          }
          child.measure(cWidth, cHeight);
          if (selfType) {
            // Stacked content height is the sum of heights and margins; absolute content height is
            // the lowest bottom edge.
            maxHeight = maxHeight + child.getMeasuredHeight() + (child.marginTop + child.marginBottom) * gridSize;
          } else {
            if (child.pixelY + child.getMeasuredHeight() > maxHeight) {
              maxHeight = child.pixelY + child.getMeasuredHeight();
            }
          }
          childViews.add(child);
        }
      } else if (view.getVisibility() != View.GONE) {
        measureChild(view, widthMeasureSpec, heightMeasureSpec);
        childViews.add(view);
      }
    }
    // Children may have reported growth through addOffset during their measure, so the wrap offset
    // is read again and the height is reset if it changed.
    float newWrapOffset = getWrapHeightOffset();
    if (newWrapOffset != currentWrapOffset) {
      setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (MeasureSpec.getSize(heightMeasureSpec) + newWrapOffset));
    }
    maxHeight += newWrapOffset;
    // Grows to the content only when parentHeight is exactly -2. Example: a 600 px spec with 750
    // px of stacked content gives 750.
    if (maxHeight > getMeasuredHeight() && parentHeight == -2) {
      setMeasuredDimension(getMeasuredWidth(), (int) maxHeight);
    }
  }

  public void drawBackgroundColor(Canvas canvas) {
    // Re-applies the stored color on every draw; this only changes the paint when the value
    // differs. Corners are rounded by the outline clip, not by this rectangle.
    applyBgColor(bgColor);
    canvas.drawRoundRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), 0, 0, bgPaint);
  }

  public void drawBackgroundImage(Canvas canvas) {
    // Calling this with the stored id on every draw loads an image that was stored while it could
    // not be shown.
    applyBgImage(bgImg, bgCheck);
    if (currentBackground != null) {
      int drawableWidth = currentBackground.getIntrinsicWidth();
      int drawableHeight = currentBackground.getIntrinsicHeight();
      // A drawable without an intrinsic size, such as a shape, fills the view.
      if (drawableWidth <= 0 || drawableHeight <= 0) {
        drawableWidth = getMeasuredWidth();
        drawableHeight = getMeasuredHeight();
      }
      float viewWidth = getMeasuredWidth();
      float viewHeight = getMeasuredHeight();

      float scaleX = viewWidth / drawableWidth;
      float scaleY = viewHeight / drawableHeight;

      // The larger scale fills the view and crops the overflow. Example: view 300x200, drawable
      // 100x100 give scales 3 and 2, so 3 is used, the scaled size is 300x300 and offsetY is 50.
      float scaleToUse = scaleX < scaleY ? scaleY : scaleX;

      Drawable drawableToDraw = currentBackground;

      float scaledWidth = drawableWidth * scaleToUse;
      float scaledHeight = drawableHeight * scaleToUse;
      drawableToDraw.setBounds(0, 0, (int) scaledWidth, (int) scaledHeight);

      int offsetX = (int) ((scaledWidth - viewWidth) / 2);
      int offsetY = (int) ((scaledHeight - viewHeight) / 2);
      // Tiling applies only to hardware canvases whose maximum bitmap width is smaller than the
      // drawable's own width or height.
      if (canvas.isHardwareAccelerated()) {
        final int maxTextureSize = canvas.getMaximumBitmapWidth();
        if (drawableHeight > maxTextureSize || drawableWidth > maxTextureSize) {
          // Too large for a single texture: draw the visible part in tiles
          Matrix matrix = new Matrix();
          matrix.postScale(scaleToUse, scaleToUse);
          matrix.postTranslate(-offsetX, -offsetY);
          int tileSize = maxTextureSize;
          // The start and end are in drawable pixels and cover only the part that is visible after
          // cropping.
          int startX = (int) (offsetX / scaleToUse);
          int startY = (int) (offsetY / scaleToUse);
          int endX = (int) (startX + Math.min(scaledWidth, viewWidth) / scaleToUse);
          int endY = (int) (startY + Math.min(scaledHeight, viewHeight) / scaleToUse);

          int currentY = startY;
          while (currentY < endY) {
            int bottom = currentY + tileSize;
            int currentX = startX;
            while (currentX < endX) {
              int right = currentX + tileSize;
              Bitmap bmp = drawableToBitmap(currentBackground);
              // Each tile is cut from the full bitmap and is trimmed at the drawable's right and
              // bottom edges. Example: tile size 4096 and width 5000 give tiles at 0 (4096 wide)
              // and at 4096 (904 wide).
              Bitmap bitmap = Bitmap.createBitmap(bmp, currentX, currentY, (right > drawableWidth ? drawableWidth - currentX : tileSize), (bottom > drawableHeight ? drawableHeight - currentY : tileSize));
              // Each tile is moved to its place in the drawable, and the move is undone after it so
              // the matrix returns to the crop's scale and offset for the next tile.
              matrix.preTranslate(currentX, currentY);
              canvas.drawBitmap(bitmap, matrix, null);
              matrix.preTranslate(-currentX, -currentY);
              bitmap.recycle();
              currentX = right;
            }
            currentY = bottom;
          }
          // The tiles replace the normal draw below.
          return;
        }
      }
      // The canvas is moved back afterwards, so the text drawn next is not shifted.
      canvas.translate(-offsetX, -offsetY);
      drawableToDraw.draw(canvas);
      canvas.translate(offsetX, offsetY);
    }
  }

  public void drawTextContent(Canvas canvas) {
    if (!TextUtils.isEmpty(textContent)) {
      applyTextStyle(textColor, textSize, typeface, textAlign);
      Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
      // The baseline is the view height minus the descent, so the descent ends at the bottom edge;
      // the text is drawn from x 0.
      canvas.drawText(textContent, 0f, getMeasuredHeight() - fontMetrics.descent, textPaint);
    }
  }

  // Returns true when currentBackground changed. Reapplying the same id only switches between the
  // normal image and the grayscale copy, which is built once and cached. A new non-zero id loads
  // the image, and id 0 clears all three drawables.
  public final boolean applyBgImage(int resId, boolean check) {
    if (shouldSkipDraw()) return false;
    if (bgAble && (bgType == 1 || bgType == 2)) {
      if (currentBackground != null && bgImgKey == resId) {
        if (bgCheckApplied != check) {
          bgCheckApplied = bgCheck = check;
          currentBackground = check ? backgroundNormal : (backgroundUncheck == null ? (backgroundUncheck = makeUncheckedBackground(backgroundNormal)) : backgroundUncheck);
          return true;
        }
      } else {
        if (resId != 0) {
          Resources resources = getResources();
          bgImg = resId;
          bgImgKey = resId;
          // BitmapFactory returns null for resources that are not bitmaps, and those are loaded as
          // drawables through ContextCompat instead.
          Bitmap result = BitmapFactory.decodeResource(resources, resId);
          if (result == null) {
            Context context = getContext();
            bgImg = resId;
            bgImgKey = resId;
            backgroundNormal = ContextCompat.getDrawable(context, resId);
            currentBackground = backgroundNormal;
          } else {
            backgroundNormal = toDrawable(getResources(), result);
            currentBackground = backgroundNormal;
          }
          bgCheckApplied = bgCheck = check;
          if (!check) {
            currentBackground = makeUncheckedBackground(backgroundNormal);
          }
          // The grayscale copy is cached only when it is the one being shown; otherwise it is
          // built on demand later.
          backgroundUncheck = check ? null : currentBackground;
        } else {
          bgImgKey = bgImg = resId;
          bgCheckApplied = bgCheck = check;
          currentBackground = backgroundUncheck = backgroundNormal = null;
        }
        return true;
      }
    } else {
      // While the image is not in use, the values are only stored, and a later draw with the image
      // enabled loads them.
      bgCheck = check;
      bgImg = resId;
    }
    return false;
  }

  // The argument is passed to setColor as a color value. The first call creates the paint and
  // reports a change; later calls report a change only when the value differs from bgColorKey.
  // While color is not in use, the value is only stored.
  public final boolean applyBgColor(int resId) {
    if (shouldSkipDraw()) return false;
    if (bgAble && (bgType == 0 || bgType == 2)) {
      if (bgPaint == null) {
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.FILL);
        bgColor = resId;
        bgColorKey = resId;
        bgPaint.setColor(resId);
        return true;
      } else {
        if (bgColorKey != resId) {
          bgColor = resId;
          bgColorKey = resId;
          bgPaint.setColor(resId);
          return true;
        }
      }
    } else {
      bgColor = resId;
    }
    return false;
  }

  // A negative skew leans the text to the right, standing in for an italic typeface.
  public final void updateTextSkew() {
    if (textSkewEnabled) {
      textPaint.setTextSkewX(-0.25f);
    } else {
      textPaint.setTextSkewX(0.0f);
    }
  }

  // Returns true only if a paint value changed. The first call creates the paint with all four
  // values. Later calls touch only what differs, and the typeface is compared by reference. The
  // skew is pushed to the paint whenever it differs from textSkewEnabled.
  // When text is disabled, the values are only stored.
  public final boolean applyTextStyle(int color, float size, Typeface typeface, Align align) {
    // Skipped views return false and store none of the values.
    if (shouldSkipDraw()) return false;
    boolean modified = false;
    if (textAble) {
      if (textPaint == null) {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textColor = color;
        textColorKey = color;
        textPaint.setColor(color);
        textSize = size;
        textSizeKey = size;
        textPaint.setTextSize(size);
        this.typeface = typeface;
        typefaceKey = typeface;
        textPaint.setTypeface(typeface);
        this.textAlign = align;
        textAlignKey = align;
        textPaint.setTextAlign(align);
        updateTextSkew();
        return true;
      } else {
        if (textColorKey != color) {
          textColor = color;
          textColorKey = color;
          textPaint.setColor(color);
          modified = true;
        }
        if (textSizeKey != size) {
          textSize = size;
          textSizeKey = size;
          textPaint.setTextSize(size);
          modified = true;
        }
        if (typefaceKey != typeface) {
          this.typeface = typeface;
          typefaceKey = typeface;
          textPaint.setTypeface(typeface);
          modified = true;
        }
        if (textPaint.getTextSkewX() != (textSkewEnabled ? -0.25f : 0.0f)) {
          updateTextSkew();
          modified = true;
        }
        if (textAlignKey != align) {
          this.textAlign = align;
          textAlignKey = align;
          textPaint.setTextAlign(align);
          modified = true;
        }
      }
    } else {
      textColor = color;
      textSize = size;
      this.typeface = typeface;
      this.textAlign = align;
    }
    return modified;
  }

  @Override
  public void onClick(View v) {
    // Without isBA set, the first click removes this listener.
    if (isBA) {
      LogUtil.TaskRunner.handleClick();
    } else {
      setOnClickListener(null);
    }
  }

  // Prefixes the names of ancestors while each parent has selfType off; for example "a.b.c". A
  // null name appears as "null".
  public String getLinkName() {
    if (hasNestedParent()) {
      return getZYParent().getLinkName() + "." + getName();
    }
    return getName();
  }

  public String getName() {
    return name;
  }

  public boolean isParentOrder() {
    return parentOrderValue;
  }

  public int getAlignGravity() {
    return alignGravity;
  }

  public int getShowValue() {
    return showValue;
  }

  public int getSelfN() {
    return selfN;
  }

  public int getBgType() {
    return bgType;
  }

  public int getBgImg() {
    return bgImg;
  }

  public int getSelfType() {
    return selfType ? 1 : 0;
  }

  @Deprecated
  public int getParentOrderValue() {
    return parentOrderValue ? 1 : 0;
  }

  public int getBgAble() {
    return bgAble ? 1 : 0;
  }

  public int getBgColor() {
    return bgColor;
  }

  public float getParentHeight() {
    return parentHeight;
  }

  public float getParentWidth() {
    return parentWidth;
  }

  public float getPositionParentPointX() {
    return positionParentPointX;
  }

  public float getPositionParentPointY() {
    return positionParentPointY;
  }

  public int getRadius() {
    return radius;
  }

  public String getText() {
    return getTextContent();
  }

  public int getTextAble() {
    return textAble ? 1 : 0;
  }

  public int getTextColor() {
    return textColor;
  }

  public float getTextSize() {
    return textSize;
  }

  public float getMarginLeft() {
    return marginLeft;
  }

  public float getMarginTop() {
    return marginTop;
  }

  public float getMarginRight() {
    return marginRight;
  }

  public float getMarginBottom() {
    return marginBottom;
  }

  public int getSelfExhibition() {
    return selfExhibition ? 1 : 0;
  }

  // Only 1 turns the mode on. The draw flag is refreshed because shouldSkipDraw depends on it.
  public void setSelfExhibition(int selfExhibition) {
    boolean modified = this.selfExhibition != (selfExhibition == 1);
    if (modified) {
      this.selfExhibition = selfExhibition == 1;
      updateWillNotDraw();
      requestLayout();
      invalidate();
    }
  }

  public int getOrderValue() {
    return orderValue;
  }

  public Typeface getTypeface() {
    return typeface;
  }

  public String getTextContent() {
    return textContent;
  }

  public Paint getTextPaint() {
    return textPaint;
  }

  public Paint getBgPaint() {
    return bgPaint;
  }

  public Drawable getBackgroundNormal() {
    return backgroundNormal;
  }

  // Builds the grayscale copy on first request and caches it; it stays null while there is no
  // normal image.
  public Drawable getBackgroundUncheck() {
    Drawable uncheck = backgroundUncheck;
    if (uncheck == null) {
      if (backgroundNormal == null) {
        uncheck = null;
      } else {
        uncheck = makeUncheckedBackground(backgroundNormal);
        backgroundUncheck = uncheck;
      }
    }
    return uncheck;
  }

  public float getRadiusCell() {
    return radiusCell;
  }

  public android.graphics.Paint.Align getTextAlign() {
    return textAlign;
  }

  // The cast fails with ClassCastException when the parent is some other view group, so callers
  // use it only where the parent must be a ZYGridLayout.
  public ZYGridLayout getZYParent() {
    return (ZYGridLayout) getParent();
  }

  // Returns the grid background, normal or grayscale, not the drawable held by the View base
  // class.
  @Override
  public Drawable getBackground() {
    return currentBackground;
  }

  @Deprecated
  public float getParent_height() {
    return parentHeight;
  }

  @Deprecated
  public float getParent_width() {
    return parentWidth;
  }

  @Deprecated
  public float getPosition_parent_pointX() {
    return positionParentPointX;
  }

  @Deprecated
  public float getPosition_parent_pointY() {
    return positionParentPointY;
  }

  @Deprecated
  public int getOrder_value() {
    return orderValue;
  }

  @Deprecated
  public float getMargin_left() {
    return marginLeft;
  }

  @Deprecated
  public float getMargin_top() {
    return marginTop;
  }

  @Deprecated
  public float getMargin_right() {
    return marginRight;
  }

  @Deprecated
  public float getMargin_bottom() {
    return marginBottom;
  }

  @Deprecated
  public void setName(String name) {
    this.name = name;
  }

  @Deprecated
  public void setParentOrderValue(int order) {
    // Only 1 turns ordering on, and a change triggers a new layout.
    boolean modified = parentOrderValue != (order == 1);
    if (modified) {
      parentOrderValue = order == 1;
      requestLayout();
    }
  }

  public void setBA(boolean BA) {
    isBA = BA;
    // The click listener is set or removed together with the flag.
    setOnClickListener(isBA ? this : null);
  }

  public void setShowValue(int showValue) {
    if (this.showValue != showValue) {
      this.showValue = showValue;
      setVisibility(showValue == 1 ? VISIBLE : showValue == 0 ? INVISIBLE : GONE);
      requestLayout();
      invalidate();
    }
  }

  @Deprecated
  public void setSelf_n(int selfN) {
    setSelfN(selfN);
  }

  public void setSelfN(int selfN) {
    // Values of 0 or below are ignored. Example: 2 gives 48 cells.
    if (selfN > 0 && this.selfN != selfN) {
      this.selfN = selfN;
      gridCount = selfN * 24;
      requestLayout();
    }
  }

  @Deprecated
  public void setSelf_type(int value) {
    setSelfType(value);
  }

  public void setSelfType(int value) {
    boolean modified = selfType != (value == 1);
    if (modified) {
      selfType = value == 1;
      requestLayout();
    }
  }

  @Deprecated
  public void setParent_height(float parentHeight) {
    this.parentHeight = parentHeight;
  }

  public void setParentHeight(float parentHeight) {
    if (this.parentHeight != parentHeight) {
      // heightBase moves by the same amount as parentHeight, so growth already measured against
      // the old base stays the same. Example: base 12, height 12 set to 15 gives base 15.
      heightBase += parentHeight - this.parentHeight;
      this.parentHeight = parentHeight;
      requestLayout();
      invalidate();
    }
  }

  public void setParentWidth(float parentWidth) {
    if (this.parentWidth != parentWidth) {
      this.parentWidth = parentWidth;
      requestLayout();
      invalidate();
    }
  }

  public void setPositionParentPointX(float positionParentPointX) {
    if (this.positionParentPointX != positionParentPointX) {
      this.positionParentPointX = positionParentPointX;
      requestLayout();
    }
  }

  public void setPositionParentPointY(float positionParentPointY) {
    if (this.positionParentPointY != positionParentPointY) {
      // The offset key moves by the same amount as the position.
      this.positionKey += positionParentPointY - this.positionParentPointY;
      this.positionParentPointY = positionParentPointY;
      requestLayout();
    }
  }

  public void setOrderValue(int orderValue) {
    // Values of 0 or below are ignored.
    if (orderValue > 0 && this.orderValue != orderValue) {
      this.orderValue = orderValue;
      requestLayout();
    }
  }

  public void setMarginLeft(float marginLeft) {
    if (this.marginLeft != marginLeft) {
      this.marginLeft = marginLeft;
      requestLayout();
    }
  }

  public void setMarginTop(float marginTop) {
    if (this.marginTop != marginTop) {
      this.marginTop = marginTop;
      requestLayout();
    }
  }

  public void setMarginRight(float marginRight) {
    if (this.marginRight != marginRight) {
      this.marginRight = marginRight;
      requestLayout();
    }
  }

  public void setMarginBottom(float marginBottom) {
    if (this.marginBottom != marginBottom) {
      this.marginBottom = marginBottom;
      requestLayout();
    }
  }

  @Deprecated
  public void setBg_type(int bg_type) {
    setBgType(bg_type);
  }

  public void setBgType(int bgType) {
    if (this.bgType != bgType) {
      // Only a redraw is needed, since the draw methods load the color or image for the new type.
      this.bgType = bgType;
      invalidate();
    }
  }

  @Deprecated
  public void setBg_img(int bg_img) {
    setBgImg(bg_img);
  }

  public void setBgImg(int bgImg) {
    if (applyBgImage(bgImg, bgCheck)) {
      invalidate();
    }
  }

  public void setBgAble(int bgAble) {
    boolean modified = this.bgAble != (bgAble == 1);
    if (modified) {
      this.bgAble = bgAble == 1;
      invalidate();
    }
  }

  @Deprecated
  public void setBg_color(int bg_color) {
    setBgColor(bg_color);
  }

  public void setBgColor(int bgColor) {
    if (applyBgColor(bgColor)) {
      invalidate();
    }
  }

  public void setRadius(int radius) {
    // Negative values are ignored. The outline update is posted so it runs after the current call
    // finishes.
    if (radius >= 0 && this.radius != radius) {
      this.radius = radius;
      post(this::onRadiusChanged);
    }
  }

  public void setRadiusCell(float radiusCell) {
    // Negative values are ignored, and the outline update is posted like the one in setRadius.
    if (radiusCell >= 0 && this.radiusCell != radiusCell) {
      this.radiusCell = radiusCell;
      post(this::onRadiusCellChanged);
    }
  }

  public void setBgCheck(boolean bgCheck) {
    if (applyBgImage(bgImg, bgCheck)) {
      invalidate();
    }
  }

  public void setTextAble(int textAble) {
    boolean modified = this.textAble != (textAble == 1);
    if (modified) {
      this.textAble = textAble == 1;
      // Text turned on gets its paint here, as measure reads it before any draw.
      applyTextStyle(textColor, textSize, typeface, textAlign);
      invalidate();
    }
  }

  @Deprecated
  public void setText_content(String text_content) {
    setTextContent(text_content);
  }

  public void setTextContent(final String textContent) {
    // Applies at once only after the first layout and while no deferred update is running;
    // otherwise the change is posted behind any updates already queued, keeping their order.
    if (laidOut && pendingUpdates.get() <= 0) {
      if (this.textContent != textContent) {
        this.textContent = textContent;
        requestLayout();
        invalidate();
      }
    } else {
      post(() -> applyTextContent(textContent));
    }
  }

  public void setText(String text) {
    setTextContent(text);
  }

  public void setText(@StringRes int resId) {
    setTextContent(getResources().getString(resId));
  }

  @Deprecated
  public void setText_color(@ColorInt int text_color) {
    setTextColor(text_color);
  }

  public void setTextColor(int textColor) {
    if (applyTextStyle(textColor, textSize, typeface, textAlign)) {
      requestLayout();
      invalidate();
    }
  }

  @Deprecated
  public void setText_size(float text_size) {
    setTextSize(text_size);
  }

  public void setTextSize(float textSize) {
    // A plain size is taken as sp.
    setTextSizeWithUnit(TypedValue.COMPLEX_UNIT_SP, textSize);
  }

  public void setTextSizeWithUnit(final int unit, final float textSize) {
    if (laidOut && pendingUpdates.get() <= 0) {
      if (applyTextStyle(textColor, toPixels(unit, textSize), typeface, textAlign)) {
        requestLayout();
        invalidate();
      }
    } else {
      post(() -> applyTextColorSize(unit, textSize));
    }
  }

  @Deprecated
  public void setTypeFace(Typeface typeface) {
    setTypeface(typeface);
  }

  public void setTypeface(Typeface typeface) {
    // A Typeface object always turns the skew off.
    applyTypefaceStyle(typeface, false);
  }

  // Same style mapping as the constructor: italic styles use the skew with a regular or bold
  // typeface.
  public void setTypeface(int style) {
    boolean skew = false;
    Typeface typeface = Typeface.DEFAULT;

    switch (style) {
      case Typeface.BOLD:
        typeface = Typeface.DEFAULT_BOLD;
        break;
      case Typeface.ITALIC:
        skew = true;
        typeface = Typeface.DEFAULT;
        break;
      case Typeface.BOLD_ITALIC:
        skew = true;
        typeface = Typeface.DEFAULT_BOLD;
        break;
      default:
        break;
    }
    applyTypefaceStyle(typeface, skew);
  }

  public void applyTypefaceStyle(final Typeface typeface, final boolean skew) {
    // The skew flag is set at once even when the rest is posted; applyTextStyle later sees the
    // paint's skew differ and updates it.
    textSkewEnabled = skew;
    if (laidOut && pendingUpdates.get() <= 0) {
      if (applyTextStyle(textColor, textSize, typeface, textAlign)) {
        requestLayout();
        invalidate();
      }
    } else {
      post(() -> applyTypeface(typeface));
    }
  }

  public void setTextAlign(final Align align) {
    if (laidOut && pendingUpdates.get() <= 0) {
      if (applyTextStyle(textColor, textSize, typeface, align)) {
        requestLayout();
        invalidate();
      }
    } else {
      post(() -> applyTextAlign(align));
    }
  }

  // Returns null for a null argument. The grayscale bitmap is taken from currentBackground, and
  // the result gets the bounds of normal.
  public final BitmapDrawable makeUncheckedBackground(Drawable normal) {
    Bitmap result = null;
    if (normal != null) {
      result = toGrayscale(drawableToBitmap(currentBackground));
    }
    return result == null ? null : toDrawableWithBounds(getResources(), normal, result);
  }

  public final float toPixels(int unit, float size) {
    // When isNotLayoutlibThread is false, the standard TypedValue conversion is used.
    if (!ZYScrollView.isNotLayoutlibThread) {
      return TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
    }
    float scaled;
    float ratio;
    // The cases follow the TypedValue unit constants: 0 px, 1 dip, 2 sp, 3 pt, 4 in, 5 mm. Unit 0
    // is returned unscaled, and an unknown unit gives 0.
    switch (unit) {
      case 0:
        return size;
      case 1:
        scaled = size * getResources().getDisplayMetrics().density;
        ratio = 2.625f / getResources().getDisplayMetrics().density;
        break;
      case 2:
        scaled = size * getResources().getDisplayMetrics().scaledDensity;
        ratio = 2.625f / getResources().getDisplayMetrics().scaledDensity;
        break;
      case 3:
        scaled = size * getResources().getDisplayMetrics().xdpi * 0.013888889f;
        ratio = 442.451f / getResources().getDisplayMetrics().xdpi;
        break;
      case 4:
        scaled = size * getResources().getDisplayMetrics().xdpi;
        ratio = 442.451f / getResources().getDisplayMetrics().xdpi;
        break;
      case 5:
        scaled = size * getResources().getDisplayMetrics().xdpi * 0.03937008f;
        ratio = 442.451f / getResources().getDisplayMetrics().xdpi;
        break;
      default:
        return 0;
    }
    // Scale relative to a 1080 px wide reference screen
    return scaled * (ratio * getResources().getDisplayMetrics().widthPixels / 1080f);
  }

  // Full display width in pixels from the context's resources, used for isAD children in
  // measureChildren.
  public final int getScreenWidth(Context context) {
    return context.getResources().getDisplayMetrics().widthPixels;
  }
}
