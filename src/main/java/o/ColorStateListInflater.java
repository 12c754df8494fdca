/*
 * Builds a ColorStateList from selector XML. inflateFromResource opens the resource and hands the
 * parser to inflateRoot, which finds the root tag; inflateSelector requires it to be a selector,
 * and parseItems reads each item's color, alpha, lStar and state attributes into parallel growing
 * arrays. compositeColor applies the alpha multiplier and, when lStar is given, searches CAM16
 * chroma and tone for a color of that lightness near the original hue. A per-thread TypedValue is
 * reused to tell a plain color reference from one that points at another XML list.
 */
package o;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ColorStateListInflater {
   /**
    * One TypedValue per thread, lazily created by getTypedValue, so isColorResource can resolve
    * values without allocating and without sharing a buffer between threads.
    */
   private static final ThreadLocal<TypedValue> TEMP_TYPED_VALUE = new ThreadLocal<>();

   /**
    * Any failure while opening or parsing, including bad XML or a missing resource, is logged and
    * turned into a null result rather than thrown.
    */
   public static ColorStateList inflateFromResource(Resources resources, int resId, Resources.Theme theme) {
      try {
         XmlPullParser parser = resources.getXml(resId);
         return inflateRoot(resources, parser, theme);
      } catch (Exception e) {
         Log.e("CSLCompat", "Failed to inflate ColorStateList.", e);
         return null;
      }
   }

   /**
    * Skips whitespace, comments and processing instructions until the first START_TAG (2), and
    * throws if END_DOCUMENT (1) comes first, as it does for an empty document.
    */
   public static ColorStateList inflateRoot(Resources resources, XmlPullParser parser, Resources.Theme theme) throws XmlPullParserException, IOException {
      AttributeSet attrs = Xml.asAttributeSet(parser);

      int type;
      do {
         type = parser.next();
      } while(type != 2 && type != 1);

      if (type == 2) {
         return inflateSelector(resources, parser, attrs, theme);
      } else {
         throw new XmlPullParserException("No start tag found");
      }
   }

   /**
    * Only a root named selector is accepted; any other tag throws with the parser's position in
    * the message.
    */
   public static ColorStateList inflateSelector(Resources resources, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws XmlPullParserException, IOException {
      String name = parser.getName();
      if (name.equals("selector")) {
         return parseItems(resources, parser, attrs, theme);
      } else {
         StringBuilder message = new StringBuilder();
         message.append(parser.getPositionDescription());
         message.append(": invalid color state list tag ");
         message.append(name);
         throw new XmlPullParserException(message.toString());
      }
   }

   /**
    * Items are read only as direct children of the selector: innerDepth is the selector's depth
    * plus one, and the loop ends at END_DOCUMENT or at an END_TAG (3) shallower than innerDepth,
    * which is the selector's own closing tag.
    */
   private static ColorStateList parseItems(Resources resources, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws XmlPullParserException, IOException {
      int innerDepth = parser.getDepth() + 1;
      int[][] stateSpecList = new int[20][];
      int[] colorList = new int[20];
      int listSize = 0;

      while(true) {
         int type = parser.next();
         // Both exits copy just the first listSize entries, so an empty selector yields a list
         // with no states and no colors.
         if (type == 1) {
            int[] colors = new int[listSize];
            int[][] stateSpecs = new int[listSize][];
            System.arraycopy(colorList, 0, colors, 0, listSize);
            System.arraycopy(stateSpecList, 0, stateSpecs, 0, listSize);
            return new ColorStateList(stateSpecs, colors);
         }

         int depth = parser.getDepth();
         if (depth < innerDepth && type == 3) {
            int[] colors = new int[listSize];
            int[][] stateSpecs = new int[listSize][];
            System.arraycopy(colorList, 0, colors, 0, listSize);
            System.arraycopy(stateSpecList, 0, stateSpecs, 0, listSize);
            return new ColorStateList(stateSpecs, colors);
         }

         // Nested tags deeper than innerDepth and non-item tags are passed over without being
         // read.
         if (type == 2 && depth <= innerDepth && parser.getName().equals("item")) {
            TypedArray array = obtainAttributes(resources, theme, attrs, R.styleable.ColorStateListItem);
            int resourceId = array.getResourceId(R.styleable.ColorStateListItem_android_color, -1);
            int baseColor;
            resolved: {
               // A color attribute that resolves to something other than a color value, such as
               // another selector file, is inflated recursively and its default color used; if
               // that fails, getColor below is tried instead.
               if (resourceId != -1 && !isColorResource(resources, resourceId)) {
                  try {
                     baseColor = inflateRoot(resources, resources.getXml(resourceId), theme).getDefaultColor();
                     break resolved;
                  } catch (Exception e) {
                     // falls back to the plain color value below
                  }
               }

               // The fallback default applies only when the item has no color attribute at all.
               baseColor = array.getColor(R.styleable.ColorStateListItem_android_color, -65281);
            }

            // The framework alpha attribute wins over the app alpha attribute; with neither,
            // alphaMod stays 1 and leaves the color's own alpha unchanged.
            boolean hasAlpha = array.hasValue(R.styleable.ColorStateListItem_android_alpha);
            float alphaMod = 1.0F;
            if (hasAlpha) {
               alphaMod = array.getFloat(R.styleable.ColorStateListItem_android_alpha, 1.0F);
            } else if (array.hasValue(R.styleable.ColorStateListItem_alpha)) {
               alphaMod = array.getFloat(R.styleable.ColorStateListItem_alpha, 1.0F);
            }

            float lStar;
            // The framework lStar attribute is read only on API 31+; -1 marks lStar as absent,
            // because compositeColor ignores values outside 0..100.
            boolean platformLStar = Build.VERSION.SDK_INT >= 31;
            if (platformLStar && array.hasValue(R.styleable.ColorStateListItem_android_lStar)) {
               lStar = array.getFloat(R.styleable.ColorStateListItem_android_lStar, -1.0F);
            } else {
               lStar = array.getFloat(R.styleable.ColorStateListItem_lStar, -1.0F);
            }

            array.recycle();
            int attributeCount = attrs.getAttributeCount();
            int[] stateSpec = new int[attributeCount];
            int stateCount = 0;

            // Every attribute other than color, alpha or lStar is treated as a state: for example,
            // state_pressed="true" state_enabled="false" gives {pressed, -enabled}, which the list
            // then matches in order.
            for(int index = 0; index < attributeCount; ++index) {
               int stateResId = attrs.getAttributeNameResource(index);
               if (stateResId != android.R.attr.color && stateResId != android.R.attr.alpha && stateResId != R.attr.alpha && stateResId != R.attr.lStar) {
                  boolean enabled = attrs.getAttributeBooleanValue(index, false);
                  // a state set to false is stored as the negated attribute id
                  int state = stateResId;
                  if (!enabled) {
                     state = -stateResId;
                  }

                  stateSpec[stateCount] = state;
                  ++stateCount;
               }
            }

            // stateSpec was sized for all attributes, so it is trimmed to the stateCount entries
            // actually filled.
            int[] trimmedSpec = StateSet.trimStateSet(stateSpec, stateCount);
            int itemColor = compositeColor(baseColor, alphaMod, lStar);
            int newSize = listSize + 1;
            // Capacity starts at 20, so the first growth comes when adding the 21st item (listSize
            // 20), giving 40; the 8-slot branch is reached only if the starting capacity were 4 or
            // less.
            if (newSize > colorList.length) {
               int capacity;
               if (listSize <= 4) {
                  capacity = 8;
               } else {
                  capacity = listSize << 1;
               }

               int[] grownColors = new int[capacity];
               System.arraycopy(colorList, 0, grownColors, 0, listSize);
               colorList = grownColors;
            }

            colorList[listSize] = itemColor;
            // Grown separately but by the same rule as colorList, so both arrays stay
            // index-aligned: colorList[i] is the color for stateSpecList[i].
            if (newSize > stateSpecList.length) {
               Class<?> componentType = stateSpecList.getClass().getComponentType();
               int capacity;
               if (listSize <= 4) {
                  capacity = 8;
               } else {
                  capacity = listSize << 1;
               }

               int[][] grownSpecs = (int[][])Array.newInstance(componentType, capacity);
               System.arraycopy(stateSpecList, 0, grownSpecs, 0, listSize);
               stateSpecList = grownSpecs;
            }

            stateSpecList[listSize] = trimmedSpec;

            listSize = newSize;
         }
      }
   }

   /**
    * The true flag follows references to their final value; TypedValue types 28 through 31 are the
    * color-int range, so a reference to an XML file fails this test.
    */
   private static boolean isColorResource(Resources resources, int resId) {
      TypedValue value = getTypedValue();
      resources.getValue(resId, value, true);
      resId = value.type;
      boolean isColor;
      if (resId >= 28 && resId <= 31) {
         isColor = true;
      } else {
         isColor = false;
      }

      return isColor;
   }

   private static TypedValue getTypedValue() {
      ThreadLocal<TypedValue> local = TEMP_TYPED_VALUE;
      TypedValue value = local.get();
      if (value == null) {
         TypedValue created = new TypedValue();
         local.set(created);
         return created;
      } else {
         return value;
      }
   }

   /**
    * With a theme, theme attributes referenced from the item (such as ?attr colors) are resolved;
    * without one, only plain resource values are.
    */
   private static TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet attrs, int[] styleable) {
      return theme == null ? resources.obtainAttributes(attrs, styleable) : theme.obtainStyledAttributes(attrs, styleable, 0, 0);
   }

   /**
    * Returns the input unchanged when there is no alpha change and no valid lStar; otherwise the
    * result keeps the chosen RGB and replaces the alpha byte.
    */
   private static int compositeColor(int color, float alphaMod, float lStar) {
      boolean hasLStar;
      if (lStar >= 0.0F && lStar <= 100.0F) {
         hasLStar = true;
      } else {
         hasLStar = false;
      }

      if (alphaMod == 1.0F && !hasLStar) {
         return color;
      }

      // Rounds and clamps: alpha 255 with alphaMod 0.5 gives (int)(127.5 + 0.5) = 128, and an
      // alphaMod above 1 is capped at 255.
      int alpha = (int)(Color.alpha(color) * alphaMod + 0.5F);
      if (alpha < 0) {
         alpha = 0;
      } else if (alpha > 255) {
         alpha = 255;
      }

      if (hasLStar) {
         Cam16Color source = Cam16Color.fromColor(color, ViewingConditions.DEFAULT);
         float hue = source.hue;
         float chromaHigh = source.chroma;
         ViewingConditions conditions = ViewingConditions.DEFAULT;
         // Near-gray sources (chroma under 1) and lStar rounding to 0 or 100 skip the search and
         // use argbFromLstar directly.
         if (!(chromaHigh < 1.0) && !(Math.round(lStar) <= 0.0) && !(Math.round(lStar) >= 100.0)) {
            float clampedHue;
            if (hue < 0.0F) {
               clampedHue = 0.0F;
            } else {
               clampedHue = Math.min(360.0F, hue);
            }

            // Binary search over chroma (outer) and tone (inner) for a color with the requested lStar
            // that stays close to the source hue.
            float chromaMid = chromaHigh;
            boolean firstPass = true;
            float chromaLow = 0.0F;
            Cam16Color best = null;
            float nextHigh;
            // The outer loop bisects chroma until chromaLow and chromaHigh are within 0.4. The
            // first pass tries the source chroma and returns at once on a match; after that, a
            // matching chroma becomes the new lower bound, and a miss lowers the upper bound to
            // the tried chroma. For a source chroma of 40 that misses, the next try is 20; a hit
            // there moves the range to 20..40 with 30 as the next try.
            for (; Math.abs(chromaLow - chromaHigh) >= 0.4F; chromaHigh = nextHigh) {
               float bestDelta = 1000.0F;
               float bestDistance = 1000.0F;
               Cam16Color candidate = null;
               float lowTone = 0.0F;
               float highTone = 100.0F;
               // The inner loop bisects tone over 0..100 until the bounds are within 0.01, moving
               // the lower bound up while the produced L* is below the target.
               while (true) {
                  if (!(Math.abs(lowTone - highTone) > 0.01F)) {
                     nextHigh = chromaMid;
                     break;
                  }

                  float midTone = (highTone - lowTone) / 2.0F + lowTone;
                  int argb = Cam16Color.fromJch(midTone, chromaMid, clampedHue, ViewingConditions.DEFAULT)
                        .toColor(ViewingConditions.DEFAULT);
                  float toneLStar = ColorUtils.lstarFromArgb(argb);
                  float delta = Math.abs(lStar - toneLStar);
                  // A tone counts as a candidate only when its L* is within 0.2 of the target and
                  // its CAM16 distance from the same lightness and chroma at the requested hue is
                  // at most 1; each later passing tone replaces the previous candidate.
                  if (delta < 0.2F) {
                     Cam16Color found = Cam16Color.fromColor(argb, ViewingConditions.DEFAULT);
                     Cam16Color target = Cam16Color.fromJch(found.lightness, found.chroma, clampedHue, ViewingConditions.DEFAULT);
                     nextHigh = chromaMid;
                     float da = found.a - target.a;
                     float db = found.b - target.b;
                     float dc = found.c - target.c;
                     float distance = (float)(Math.pow(Math.sqrt(da * da + db * db + dc * dc), 0.63) * 1.41);
                     if (distance <= 1.0F) {
                        bestDistance = distance;
                        candidate = found;
                        bestDelta = delta;
                     }
                  } else {
                     nextHigh = chromaMid;
                  }

                  // This stops the tone search early only on an exact match in both L* and hue
                  // distance.
                  if (bestDelta == 0.0F && bestDistance == 0.0F) {
                     break;
                  }

                  if (toneLStar < lStar) {
                     lowTone = midTone;
                  } else {
                     highTone = midTone;
                  }
               }

               if (firstPass) {
                  if (candidate != null) {
                     color = candidate.toColor(conditions);
                     return color & 0xffffff | alpha << 24;
                  }

                  nextHigh = chromaHigh;
                  firstPass = false;
               } else if (candidate != null) {
                  best = candidate;
                  chromaLow = nextHigh;
                  nextHigh = chromaHigh;
               }

               chromaMid = (nextHigh - chromaLow) / 2.0F + chromaLow;
            }

            // When no chroma level produced a candidate, argbFromLstar supplies the color for the
            // requested lightness.
            if (best != null) {
               color = best.toColor(conditions);
            } else {
               color = ColorUtils.argbFromLstar(lStar);
            }
         } else {
            color = ColorUtils.argbFromLstar(lStar);
         }
      }

      // Clears the alpha byte of the chosen color and ORs in the computed alpha.
      return color & 0xffffff | alpha << 24;
   }
}
