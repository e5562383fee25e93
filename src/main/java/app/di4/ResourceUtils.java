/*
 * Static helpers for debug logging, resource lookup by name, bitmaps, screen-size checks and small
 * view tweaks. Many lookups have a Context overload that delegates to a Resources overload with
 * the package name. Those overloads use Resources.getIdentifier, which returns 0 for an unknown
 * name, and then fall back to a default resource id. Load-time logging keeps its timing state in
 * static fields shared by every caller.
 */
package app.di4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.core.log.Logger2;
import app.time.StringUtils2;
import com.google.android.material.R;
import com.google.android.material.snackbar.Snackbar;
import com.rensavel.android.features.location.model.LocationModel;

import java.util.Date;
import java.util.Locale;


public class ResourceUtils
{
	private static final String TAG = "xp.r0";
	private static final double COS_45_DEGREES = Math.cos(Math.toRadians(45));

	public static void logDebug(String text)
	{
		final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();

		// Frame 3 of the stack is read as the calling method. When that frame is named
		// printDebugLog, the code moves up one more frame, so the log names the wrapper's caller
		// instead of the wrapper.
		StackTraceElement element = stackTrace[3];
		if (element.getMethodName().equalsIgnoreCase("printDebugLog"))
		{
			element = stackTrace[4];
		}
		// Keeps only the simple class name: "a.b.Foo" becomes "Foo". A name with no dot gives -1 +
		// 1 = 0, so the whole name is kept.
		int p = element.getClassName().lastIndexOf(".");
		Logger2.getInstance().debug("OOM", element.getClassName().substring(p + 1) + " : " + element.getMethodName() + (TextUtils.isEmpty(text) ? "" : " - " + text));
	}

	/**
	 * The time of the previous logLoadTime call; 0 means it has not been called yet.
	 */
	private static long lastTime = 0;
	/**
	 * The time of the first logLoadTime call, used to report elapsed time since then.
	 */
	private static long startTime = 0;

	public static void logLoadTime(String... msgs)
	{
		final long now = new Date().getTime();
		// On the first call, both marks are set to now, so it reports "In 0 ms ... (took 0 ms)". A
		// second call 250 ms later reports In 250 and took 250. A third call 100 ms after that
		// reports In 350 and took 100.
		if (lastTime == 0)
		{
			lastTime = now;
			startTime = now;
		}
		final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
		StackTraceElement element = stackTrace[3];
		int p = element.getClassName().lastIndexOf(".");
		// Also names the method one frame further up in brackets and adds the caller's source line
		// number, so repeated calls from one method can be told apart.
		String msg = element.getClassName().substring(p + 1) + " : " + element.getMethodName() + " [" + stackTrace[4].getMethodName() + "] - " + element.getLineNumber();

		Logger2.getInstance().debug("LOADTIME", String.format(Locale.getDefault(), "In %5d ms at %s (took %4d ms)", now - startTime, msg, now - lastTime));
		lastTime = now;
		// A caller can pass an explicit null array in place of the varargs, so this guards against
		// it.
		if (msgs != null)
		{
			for (String s : msgs)
			{
				Logger2.getInstance().debug("LOADTIME", s);
			}
		}
	}

	public static void logDebugEmpty()
	{
		logDebug("");
	}

	public static String normalizeCountryCode(String lang)
	{
		// Only "gb", in any case, becomes "uk". Every other code is returned exactly as given,
		// with its case unchanged, so "CA" stays "CA". A null argument throws
		// NullPointerException.
		switch (lang.toLowerCase(Locale.CANADA))
		{
			case "gb":
				return "uk";
			default:
				return lang;
		}
	}

	public static Intent createShareIntent(String subject, String desc)
	{
		Intent mailer = new Intent();
		mailer.setAction(Intent.ACTION_SEND);
		mailer.putExtra(Intent.EXTRA_TEXT, desc);
		mailer.putExtra(Intent.EXTRA_SUBJECT, subject);
		// The message/rfc822 type makes the system offer apps that handle email-style messages.
		mailer.setType("message/rfc822");
		return mailer;
	}

	public static Bitmap getVectorBitmap(Context ctx, int drawableResId)
	{
		// The cast throws ClassCastException if the resource is some other drawable type, such as
		// a bitmap.
		return drawableToBitmap((VectorDrawable) ContextCompat.getDrawable(ctx, drawableResId));
	}

	@Nullable
	public static Bitmap drawableToBitmap(VectorDrawable vd)
	{
		if (vd == null)
		{
			return null;
		}
		// The bitmap uses the drawable's intrinsic size, so a vector declared as 24dp is rendered
		// at that size in pixels for the current density.
		Bitmap bitmap = Bitmap.createBitmap(vd.getIntrinsicWidth(), vd.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		vd.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		vd.draw(canvas);
		return bitmap;
	}

	private static String fixBackgroundName(String backgroundName)
	{
		// The star variant is mapped to the plain clear-night name before lookup, so both names
		// resolve to the same background.
		if ("bg_dynamicwx_clearnight_stars".equals(backgroundName))
		{
			backgroundName = "bg_dynamicwx_clearnight";
		}
		return backgroundName;
	}

	@ColorInt
	public static int getColor(Context ctx, @ColorRes int colorId)
	{
		return ContextCompat.getColor(ctx, colorId);
	}

	public static Drawable getDrawable(Context ctx, @DrawableRes int drawableResId)
	{
		return ContextCompat.getDrawable(ctx, drawableResId);
	}

	@DrawableRes
    public static int getDrawableId(@NonNull Context ctx, String drawableName, @DrawableRes int defaultDrawableId)
	{
		return getDrawableId(ctx.getResources(), drawableName, defaultDrawableId, ctx.getPackageName());
	}

	@DrawableRes
    public static int getDrawableId(@NonNull Resources resources, @Nullable String drawableName, @DrawableRes int defaultDrawableId, @NonNull String packageName)
	{
		// An empty or null name skips the lookup and the error log, and returns the default.
		if (StringUtils2.isNullOrEmpty(drawableName))
		{
			return defaultDrawableId;
		}

		int resourceId = resources.getIdentifier(drawableName, "drawable", packageName);
		if (resourceId > 0)
		{
			return resourceId;
		}
		else
		{
			Logger2.getInstance().error(TAG, "Resource drawable `" + drawableName + "` not found!");
			return defaultDrawableId;
		}
	}

	@NonNull
	public static String formatLocationName(LocationModel location, String formatWithProv)
	{
		if (location == null)
		{
			return "";
		}
		else if (!StringUtils2.isNullOrEmpty(formatWithProv) && !StringUtils2.isNullOrEmpty(location.getProvCode()))
		{
			// The format gets the name first and the province code second. For example, "%s, %s"
			// with "Springfield" and "XX" gives "Springfield, XX". Without a format or a province
			// code, only the name is returned.
			return String.format(formatWithProv, location.getName(), location.getProvCode());
		}
		else
		{
			return location.getName();
		}
	}

	public static int getHeight16x9(int width)
	{
		// For example, a width of 1080 gives 607.5, which rounds to 608.
		return Math.round((9f / 16f * width));
	}

	public static Drawable createColorDrawable(int color, int opacity)
	{
		ColorDrawable colorDrawable = new ColorDrawable(color);
		// The opacity is a percentage from 0 to 100 that is mapped to an alpha value from 0 to
		// 255. For example, 50 gives 127.5, which rounds to 128, and 100 gives 255.
		colorDrawable.setAlpha(Math.round(255 * opacity / 100f));
		return colorDrawable;
	}

	public static int dpToPx(int dp)
	{
		// Uses the system display metrics, not an app Context, and truncates the result. For
		// example, at density 2.625, 10dp gives 26.25, which becomes 26.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
	}

	public static Snackbar makeSnackbar(View view, String text)
	{
		// An indefinite snackbar stays visible until it is dismissed or replaced. The view ids
		// come from the Material library's R class, imported above.
		final Snackbar snack = Snackbar.make(view, text, Snackbar.LENGTH_INDEFINITE);
		final View view1 = snack.getView();
		final TextView tv = view1.findViewById(R.id.snackbar_text);
		tv.setGravity(Gravity.FILL_HORIZONTAL);
		tv.setMaxLines(4);

		Button btn = view1.findViewById(R.id.snackbar_action);
		btn.setTop(20);
		return snack;
	}

	public static int getOpaqueColor(Context context, String tag)
	{
		int color = getColor(context, getColorId(context, tag));
		// Keeps the RGB channels and forces full alpha, so 0x80FF0000 becomes 0xFFFF0000.
		return Color.argb(0xFF, Color.red(color), Color.green(color), Color.blue(color));
	}

	@SuppressLint("InternalInsetResource")
	public static int getStatusBarHeight(Context context)
	{
		return getStatusBarHeight(context.getResources());
	}

	@SuppressLint("InternalInsetResource")
	public static int getStatusBarHeight(Resources res)
	{
		int result = 0;
		// Reads the platform's own "status_bar_height" dimension. It returns 0 if the platform
		// does not define that dimension.
		int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0)
		{
			result = res.getDimensionPixelSize(resourceId);
		}
		return result;
	}

	@ColorRes
	public static int getColorId(Context context, String tag)
	{
		return getColorIdOrDefault(context, tag, com.rensavel.WeatherEyeAndroid.R.color.default_color);
	}

	@ColorRes
	public static int getColorIdOrDefault(Context context, String tag, @ColorRes int defaultId)
	{
		return lookupColorId(context.getResources(), tag, defaultId, context.getPackageName());
	}

	@ColorRes
	public static int lookupColorId(Resources resources, String tag, @ColorRes int defaultId, String packageName)
	{
		// An empty or null tag, or one with no matching color resource, returns defaultId.
		if (!TextUtils.isEmpty(tag))
		{
			int colorId = resources.getIdentifier(tag, "color", packageName);
			if (colorId > 0)
			{
				return colorId;
			}
		}
		return defaultId;
	}

	@DrawableRes
	public static int getBackgroundId(Context context, String bgTag)
	{
		return getBackgroundResId(context.getResources(), bgTag, context.getPackageName());
	}

	@DrawableRes
	public static int getBackgroundResId(Resources resources, String bgTag, String packageName)
	{
		bgTag = fixBackgroundName(bgTag);
		// "Phone" here means a screen layout smaller than large, not the is_tablet resource flag.
		final boolean isPhone = !isLargeScreenResource(resources);
		if (bgTag != null)
		{
			String resourceName = bgTag;
			if (isPhone)
			{
				// On phones the lookup uses a "_phone" suffix, so "bg_rain" becomes
				// "bg_rain_phone". There is no fallback to the name without the suffix.
				resourceName += "_phone";
			}
			int resourceId = resources.getIdentifier(resourceName, "drawable", packageName);
			if (resourceId > 0)
			{
				return resourceId;
			}
		}
		// A null tag or a missing resource falls back to the default background for that screen
		// class.
		return isPhone ? com.rensavel.WeatherEyeAndroid.R.drawable.default_background_phone : com.rensavel.WeatherEyeAndroid.R.drawable.default_background;
	}

	public static boolean isTablet(Context ctx)
	{
		return isTabletResource(ctx.getResources());
	}

	public static boolean isTabletResource(Resources res)
	{
		return res.getBoolean(com.rensavel.WeatherEyeAndroid.R.bool.is_tablet);
	}

	public static boolean isLargeScreen(Context ctx)
	{
		return isLargeScreenResource(ctx.getResources());
	}

	public static boolean isLargeScreenResource(Resources res)
	{
		// The size bits are masked out of screenLayout, so LARGE and XLARGE both count as large
		// screens.
		return (res.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}
