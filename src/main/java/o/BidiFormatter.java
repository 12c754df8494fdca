/*
 * Wraps text with Unicode direction controls so it shows correctly inside a left-to-right or
 * right-to-left context. unicodeWrap judges the text's overall direction with the given heuristic
 * and embeds it between an embedding mark and PDF when that direction differs from the context.
 * When isolating, it also adds LRM or RLM marks chosen from the direction at the text's start and
 * end. getEntryDirectionality and getExitDirectionality find those edge directions with a
 * DirectionScanner that walks the text forward or backward by code point while tracking embedding
 * depth. getInstance hands out one of two shared formatters, picked by the default locale's layout
 * direction.
 */
package o;

import android.text.SpannableStringBuilder;

import java.util.Locale;

public final class BidiFormatter {
  /**
   * Must stay above the shared instances, because static fields initialize in textual order and
   * both instances read this field.
   */
  static final TextDirectionHeuristic DEFAULT_HEURISTIC = TextDirectionHeuristics.DEFAULT;
  private static final String LRM_STRING = Character.toString('\u200e');
  private static final String RLM_STRING = Character.toString('\u200f');
  private static BidiFormatter DEFAULT_LTR_INSTANCE = new BidiFormatter(false,
      2, DEFAULT_HEURISTIC);
  private static BidiFormatter DEFAULT_RTL_INSTANCE = new BidiFormatter(true,
      2, DEFAULT_HEURISTIC);

  private final boolean isRtl;

  private final int flags;

  public final TextDirectionHeuristic defaultHeuristic;

  public static BidiFormatter getInstance() {
    Builder builder = new Builder();
    // A fresh Builder holds flags 2 and DEFAULT_HEURISTIC, so this check passes and the shared
    // instance matching the default locale's direction is returned instead of a new object.
    if (builder.flags == 2 && builder.defaultHeuristic == DEFAULT_HEURISTIC) {
      return builder.isRtlContext ? DEFAULT_RTL_INSTANCE : DEFAULT_LTR_INSTANCE;
    }
    return new BidiFormatter(builder.isRtlContext, builder.flags,
        builder.defaultHeuristic);
  }

  private BidiFormatter(boolean isRtlContext, int flags,
      TextDirectionHeuristic defaultHeuristic) {
    this.isRtl = isRtlContext;
    this.flags = flags;
    this.defaultHeuristic = defaultHeuristic;
  }

  public final CharSequence unicodeWrap(CharSequence str,
      TextDirectionHeuristic heuristic, boolean isolate) {
    if (str == null) {
        return null;
    }

    // thisIsRtl is the text's overall direction under the heuristic passed in, not under
    // defaultHeuristic; a null heuristic throws here, after the null check on str.
    boolean thisIsRtl = heuristic.isRtl(str, 0, str.length());
    SpannableStringBuilder result = new SpannableStringBuilder();

    // With isolate, flag bit 2 adds the leading mark: LRM in an LTR context, or RLM in an RTL context, when the
    // text's start opposes that context.
    if ((this.flags & 2) != 0 && isolate) {
      TextDirectionHeuristic contextDir = thisIsRtl
          ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;
      // When neither condition holds, an empty string is appended; because || short-circuits, the
      // entry scan runs only when the isRtl check is false.
      result.append(
          ((!this.isRtl &&
           (contextDir.isRtl(str, 0, str.length()) ||
           getEntryDirectionality(str) == 1))
           ? LRM_STRING
           : (this.isRtl &&
              (!contextDir.isRtl(str, 0, str.length()) ||
               getEntryDirectionality(str) == -1))
               ? RLM_STRING
               : ""));
    }

    // Embed text whose direction differs from the context between RLE/LRE and PDF.
    if (thisIsRtl != this.isRtl) {
      // For example, text judged RTL in an LTR formatter comes out as RLE, text, PDF, while text
      // matching the context is appended bare.
      result.append(thisIsRtl ? '\u202b' : '\u202a');
      result.append(str);
      result.append('\u202c');
    } else {
      result.append(str);
    }

    TextDirectionHeuristic heuristicToUse = thisIsRtl
        ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;
    // With isolate, the trailing mark is added whatever the flags, and uses the exit direction
    // instead of the entry direction.
    if (isolate) {
      result.append(
          (!this.isRtl &&
           (heuristicToUse.isRtl(str, 0, str.length()) ||
            getExitDirectionality(str) == 1))
              ? LRM_STRING
              : (this.isRtl &&
                 (!heuristicToUse.isRtl(str, 0, str.length()) ||
                  getExitDirectionality(str) == -1))
                    ? RLM_STRING
                    : "");
    }

    // The SpannableStringBuilder is returned typed as CharSequence; a null str returns null before
    // the heuristic is consulted.
    return result;
  }

  static boolean isRtlLocale(Locale locale) {
    return LocaleDirections.getLayoutDirection(locale) == 1;
  }

  // Returns -1 for left-to-right, 1 for right-to-left, 0 if not determined.
  private static int getExitDirectionality(CharSequence str) {
    // Walks backward from the end, so a PDF raises the embedding level and an initiator lowers it.
    // A strong character at level 0 decides at once; one inside embeddings records its level, and
    // the initiator that opened that level decides. Example: "abc", RLE, "x", PDF reads PDF (level
    // 1), then x (records 1), then RLE at level 1, and returns 1.
    DirectionScanner dirScanner = new DirectionScanner(str);
    dirScanner.pos = dirScanner.length;
    int embeddingLevel = 0;
    int lastStrongDirectionality = 0;
    while (dirScanner.pos > 0) {
      // dirType values are Character directionality constants: 0 left-to-right, 1 and 2
      // right-to-left and Arabic, 9 boundary neutral (skipped), 14 and 15 LRE and LRO, 16 and 17
      // RLE and RLO, 18 PDF.
      byte dirType = dirScanner.previousType();
      if (dirType == 0) {
        if (embeddingLevel == 0) {
            return -1;
        }
        if (lastStrongDirectionality == 0) {
          lastStrongDirectionality = embeddingLevel;
        }
      } else if (dirType == 1 || dirType == 2) {
        if (embeddingLevel == 0) {
          return 1;
        }
        if (lastStrongDirectionality == 0) {
          lastStrongDirectionality = embeddingLevel;
        }
      } else if (dirType != 9) {
        switch (dirType) {
          case 14:
          case 15:
            if (lastStrongDirectionality == embeddingLevel) {
              return -1;
            }
            embeddingLevel--;
            break;
          case 16:
          case 17:
            if (lastStrongDirectionality == embeddingLevel) {
              return 1;
            }
            embeddingLevel--;
            break;
          case 18:
            embeddingLevel++;
            break;
          default:
            // Any other type, such as whitespace or digits, still marks the current level as
            // having content.
            if (lastStrongDirectionality == 0) {
              lastStrongDirectionality = embeddingLevel;
            }
            break;
        }
      }
    }
    // Reaching the start without a decision, as with empty or whitespace-only text, gives 0.
    return 0;
  }

  // Returns -1 for left-to-right, 1 for right-to-left, 0 if not determined.
  private static int getEntryDirectionality(CharSequence str) {
    DirectionScanner dirScanner = new DirectionScanner(str);
    // Scans forward until a level holding content is found; a strong character at level 0 returns
    // at once, -1 for LTR and 1 for RTL.
    dirScanner.pos = 0;
    int embeddingLevel = 0;
    int embeddingLevelDir = 0;
    int firstNonEmptyEmbeddingLevel = 0;
    // A neutral at level 0 sets firstNonEmptyEmbeddingLevel to 0, so the scan goes on; only
    // content inside an embedding stops it.
    while (dirScanner.pos < dirScanner.length
        && firstNonEmptyEmbeddingLevel == 0) {
      byte dirType;
      dirScanner.lastChar = dirScanner.text.charAt(dirScanner.pos);
      // A high surrogate is read as a whole code point and advances pos by its char count, which
      // is 2 for a valid pair; other chars go through the cache.
      if (Character.isHighSurrogate(dirScanner.lastChar)) {
        int codePoint = Character.codePointAt(dirScanner.text, dirScanner.pos);
        dirScanner.pos += Character.charCount(codePoint);
        dirType = Character.getDirectionality(codePoint);
      } else {
        dirScanner.pos++;
        dirType = DirectionScanner.directionalityOf(dirScanner.lastChar);
        if (dirScanner.isHtml) {
          // With isHtml set, a tag from '<' to '>' counts as whitespace (12) and quoted attribute
          // values are skipped; an unclosed '<' rewinds to just after it and counts as other
          // neutral (13).
          if (dirScanner.lastChar == '<') {
            int loopEndPos = dirScanner.pos;
            while (true) {
              if (dirScanner.pos >= dirScanner.length) {
                dirScanner.pos = loopEndPos;
                dirScanner.lastChar = '<';
                dirType = 13;
                break;
              }
              char d = dirScanner.text.charAt(dirScanner.pos++);
              dirScanner.lastChar = d;
              if (d == '>') {
                dirType = 12;
                break;
              }
              if (d == '"' || d == '\'') {
                char quoteChar = d;
                do {
                  if (dirScanner.pos >= dirScanner.length) {
                      break;
                  }
                } while ((dirScanner.lastChar = dirScanner.text.charAt(
                        dirScanner.pos++)) != quoteChar);
              }
            }
          } else if (dirScanner.lastChar == '&') {
            while (true) {
              if (dirScanner.pos >= dirScanner.length
                  || (dirScanner.lastChar = dirScanner.text.charAt(
                      dirScanner.pos++)) == ';') {
                dirType = 12;
                break;
              }
            }
          }
        }
      }
      if (dirType != 0) {
        if (dirType == 1 || dirType == 2) {
          if (embeddingLevel == 0) {
            return 1;
          }
          // A strong RTL character inside an embedding records its level and ends the loop,
          // leaving the opening initiator to decide.
          firstNonEmptyEmbeddingLevel = embeddingLevel;
        } else if (dirType != 9) {
          switch (dirType) {
            case 14:
            case 15:
              // Going forward, initiators raise the level and note their direction; a PDF lowers
              // the level and clears the noted direction.
              embeddingLevel++;
              embeddingLevelDir = -1;
              break;
            case 16:
            case 17:
              embeddingLevel++;
              embeddingLevelDir = 1;
              break;
            case 18:
              embeddingLevel--;
              embeddingLevelDir = 0;
              break;
            default:
              firstNonEmptyEmbeddingLevel = embeddingLevel;
              break;
          }
        }
      } else {
        if (embeddingLevel == 0) {
          return -1;
        }
        firstNonEmptyEmbeddingLevel = embeddingLevel;
      }
    }
    if (firstNonEmptyEmbeddingLevel == 0) {
      return 0;
    }
    // Content that follows an initiator with no PDF in between takes that initiator's direction;
    // for example, RLE then "x" gives 1.
    if (embeddingLevelDir != 0) {
      return embeddingLevelDir;
    }
    // Otherwise it walks back from where the forward scan stopped until the initiator of the
    // content's level is met. Example: RLE, LRE, PDF, x returns 1, because PDF lifts the level to
    // 2, LRE drops it to 1, and RLE at level 1 decides.
    while (dirScanner.pos > 0) {
      switch (dirScanner.previousType()) {
        case 14:
        case 15:
          if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
            return -1;
          }
          embeddingLevel--;
          break;
        case 16:
        case 17:
          if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
            return 1;
          }
          embeddingLevel--;
          break;
        case 18:
          embeddingLevel++;
          break;
        default:
          break;
      }
    }
    return 0;
  }

  /**
   * Its defaults are set at construction: the context direction from the default locale's layout,
   * DEFAULT_HEURISTIC, and flags 2.
   */
  public static final class Builder {
    boolean isRtlContext;
    TextDirectionHeuristic defaultHeuristic;

    int flags;

    public Builder() {
      this.isRtlContext = isRtlLocale(Locale.getDefault());
      this.defaultHeuristic = BidiFormatter.DEFAULT_HEURISTIC;
      this.flags = 2;
    }
  }

  /**
   * A cursor over the text, shared by both scans. Callers set pos before stepping, and lastChar
   * holds the char last read.
   */
  static final class DirectionScanner {
    /**
     * Holds the directionality of every char below 0x700, filled once in the static block so
     * lookups in that range skip Character.getDirectionality.
     */
    private static final byte[] DIR_TYPE_CACHE = new byte[0x700];
    int pos;
    char lastChar;
    final CharSequence text;
    final boolean isHtml;
    final int length;

    static {
      for (int i = 0; i < 0x700; i++) {
        DIR_TYPE_CACHE[i] = Character.getDirectionality(i);
      }
    }

    DirectionScanner(CharSequence text) {
      this.text = text;
      this.isHtml = false;
      this.length = text.length();
    }

    static byte directionalityOf(char c) {
      return c < 0x700 ? DIR_TYPE_CACHE[c] : Character.getDirectionality(c);
    }

    /**
     * Steps pos back by one code point and returns its directionality; pos must be above 0, which
     * both callers check. A low surrogate reads the pair ending at pos.
     */
    final byte previousType() {
      this.lastChar = this.text.charAt(this.pos - 1);
      if (Character.isLowSurrogate(this.lastChar)) {
        int codePoint = Character.codePointBefore(this.text, this.pos);
        this.pos -= Character.charCount(codePoint);
        return Character.getDirectionality(codePoint);
      }
      this.pos--;
      byte dirType =
          this.lastChar < 0x700 ? DIR_TYPE_CACHE[this.lastChar] :
              Character.getDirectionality(this.lastChar);
      if (this.isHtml) {
        if (this.lastChar == '>') {
          dirType = skipTagBackward();
        } else if (this.lastChar == ';') {
          dirType = skipEntityBackward();
        }
      }
      return dirType;
    }

    /**
     * Called with pos on '>'. It walks back to the matching '<', jumping over quoted text, and
     * returns 12 with pos left at '<'. Hitting another '>' or the start restores pos and reports
     * the '>' as 13.
     */
    private byte skipTagBackward() {
      int loopStartPos = this.pos;
      while (this.pos > 0) {
        this.lastChar = this.text.charAt(--this.pos);
        if (this.lastChar == '<') {
          return 12;
        }
        if (this.lastChar == '>') {
          break;
        }
        if (this.lastChar == '"' || this.lastChar == '\'') {
          char quoteChar = this.lastChar;
          do {
            if (this.pos <= 0) {
                break;
            }
          } while ((this.lastChar = this.text.charAt(--this.pos)) != quoteChar);
        }
      }
      this.pos = loopStartPos;
      this.lastChar = '>';
      return 13;
    }

    /**
     * Walks back to '&' and returns 12; a prior ';' or the start of the text restores pos and
     * returns 13.
     */
    private byte skipEntityBackward() {
      int endPos = this.pos;
      while (this.pos > 0) {
        this.lastChar = this.text.charAt(--this.pos);
        if (this.lastChar == '&') {
          return 12;
        }
        if (this.lastChar == ';') {
          break;
        }
      }
      this.pos = endPos;
      this.lastChar = ';';
      return 13;
    }
  }
}
