/*
 * Binds category tree nodes into rows of a tree-shaped RecyclerView: provideViewHolder wraps an
 * inflated row, bindView fills it from the node's LayoutCategory and an optional bundle, and
 * getBtnExpandCollapse and getBtnItem hand the row's controls back to the base binder. The bundle
 * key that marks the previously selected category is not a literal. decodeString rebuilds it, both
 * when a binder is constructed and on each selectedItemKey call, using static methods found by
 * reflection and cached in ReflectionCache.methodCache. decodeString depends on decodeMethodName
 * for those method names and on the companion's seed fields, which are combined with MASK.
 */
package com.ixvaza.features.inventory.categoryViews

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvaza.viewutils.recyclerView.tree.LayoutItemType
import com.ixvaza.viewutils.recyclerView.tree.TreeNode
import com.ixvaza.viewutils.recyclerView.tree.TreeViewBinder
import java.lang.reflect.Method
import kotlin.math.sign
import support.DecoderState
import o.ImageUtils
import support.ReflectionCache

open class CategoryNodeBinder: TreeViewBinder<CategoryNodeBinder.ViewHolder>() {

    /**
     * Computed once per binder in init; it equals what selectedItemKey returns because both pass
     * the same argument expressions to decodeString.
     */
    private val selectedHashKey: String

    init {
        val result = arrayOfNulls<Any>(1)
        decodeString(
            (Color.blue(0) + 43).toShort(),
            -3 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            -1983296617 - (ViewConfiguration.getTapTimeout() shr 16),
            ExpandableListView.getPackedPositionForGroup(0).sign.toByte(),
            1410288086 - (ViewConfiguration.getTouchSlop() shr 8),
            result
        )
        // decodeString always stores a String in result[0] unless one of its reflective calls
        // throws; intern lets equal keys share one instance.
        selectedHashKey = (result[0] as String).intern()
    }

    /**
     * Looks up the row's views once, when the holder is created, so each bind reuses them without
     * calling findViewById again.
     */
    inner class ViewHolder(itemView: View): TreeViewBinder.ViewHolder(itemView) {
        private val textViewName: AppCompatTextView
        private val imageView: AppCompatImageView
        /**
         * Public so that getBtnExpandCollapse and bindView can read it directly.
         */
        @JvmField val btnExpandCollapse: AppCompatImageView
        private val itemBtn: RelativeLayout
        // The name's colours as inflated, for rows that do not show the previously selected category.
        val nameTextColors: ColorStateList


        init {
            textViewName = itemView.findViewById(R.id.textViewName)
            imageView = itemView.findViewById(R.id.imageView)
            btnExpandCollapse = itemView.findViewById(R.id.buttonExpandCollapse)
            itemBtn = itemView.findViewById(R.id.itemBtn)
            // Captured before bindView first recolours the name, so a reused row that showed the
            // highlight can get its inflated colours back.
            nameTextColors = textViewName.textColors
        }

        fun getTextViewName(): AppCompatTextView{
            return textViewName
        }

        fun getImageView(): AppCompatImageView{
            return imageView
        }
        fun getItemBtn(): RelativeLayout {
            return itemBtn
        }
    }

    override fun provideViewHolder(view: View): ViewHolder {
        return ViewHolder(view)
    }
    /**
     * Sets every row attribute on each call, in both branches, because RecyclerView hands back
     * holders that still show an earlier node.
     */
    override fun bindView(
        holder: ViewHolder,
        position: Int,
        node: TreeNode<*>,
        bundle: Bundle?
    ) {
        val content: LayoutItemType = node.content
        // Throws ClassCastException if a node with another content type reaches this binder.
        val category = content as LayoutCategory
        holder.getTextViewName().text = category.getName()
        // Bundle.getInt returns 0 for an absent key, and a null bundle also gives 0, so a category
        // whose hash parses to 0 is highlighted when nothing is selected.
        val extra = bundle?.getInt(selectedHashKey) ?: 0
        // getHash() is a String, so toInt() throws NumberFormatException for a non-numeric hash;
        // for example, hash "42" with 42 stored under the key picks the highlight colour.
        if (category.getHash().toInt() == (extra)){
            holder.apply {
                getTextViewName().setTextColor(
                    btnExpandCollapse.resources.getColor(R.color.previously_selected_category)
                )
            }
        } else {
            holder.getTextViewName().setTextColor(holder.nameTextColors)
        }
        holder.getImageView().setImageResource(R.drawable.ic_category)
        holder.btnExpandCollapse.rotation = 0F
        // The arrow is turned 180 degrees while the node is expanded and 0 while it is collapsed.
        holder.btnExpandCollapse.rotation = if (node.isExpand) 180F else 0F
        val colorFilterId = if (node.isExpand)
            R.color.primary else R.color.z_gray
        ImageUtils.tintImageView(holder.btnExpandCollapse, holder.btnExpandCollapse.resources.getColor(colorFilterId))
        when {
            // Leaves and locked nodes get no expand control, and GONE also frees its space in the
            // row.
            node.isLeaf || node.isLocked -> holder.btnExpandCollapse.visibility = View.GONE
            else -> holder.btnExpandCollapse.visibility = View.VISIBLE
        }
        holder.getItemBtn().isClickable = false
    }



    /**
     * Same layout id that LayoutCategory reports for its content.
     */
    override fun getLayoutId(): Int {
        return R.layout.material_inventory_list_category_item
    }

    override fun getBtnExpandCollapse(holder: RecyclerView.ViewHolder?): View {
        // A null holder fails at !! with NullPointerException, and a holder of another type fails
        // the cast.
        return (holder as ViewHolder?)!!.btnExpandCollapse
    }
    override fun getBtnItem(holder: RecyclerView.ViewHolder?): View {
        return (holder as ViewHolder?)!!.getItemBtn()
    }

    companion object {
        /**
         * Stays null, so decodeString reads from encodedShorts only on the paths taken when
         * encodedBytes is null.
         */
        private val encodedShorts: ShortArray? = null
        private val methodNameBytes = byteArrayOf()
        /**
         * Some uses XOR these seeds with MASK and truncate the result, while the reflective calls
         * receive them unchanged.
         */
        private val offsetSeed = -1141270038
        private val lengthSeed = 269037506
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val charSeed = 1715444601
        /**
         * Only the low bits matter, because every XOR result is cut to Int, Short or Byte
         * immediately afterwards.
         */
        private const val MASK = 0x38ded71b10092fc0L

        // The bundle key that bindView reads the previously selected category from (a hidden string);
        // TreeViewAdapter puts the selected id there.
        @JvmStatic
        fun selectedItemKey(): String {
            // Builds the key again on each call, with the same arguments that the init block uses.
            val result = arrayOfNulls<Any>(1)
            decodeString(
                (Color.blue(0) + 43).toShort(),
                -3 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                -1983296617 - (ViewConfiguration.getTapTimeout() shr 16),
                ExpandableListView.getPackedPositionForGroup(0).sign.toByte(),
                1410288086 - (ViewConfiguration.getTouchSlop() shr 8),
                result
            )
            return (result[0] as String).intern()
        }

        // Rebuilds an encoded string with the help of reflectively loaded decoder methods.
        private fun decodeString(
            charKey: Short,
            lengthKey: Int,
            builderKey: Int,
            xorKey: Byte,
            offset: Int,
            out: Array<Any?>
        ) {
            // state is passed into the reflective builder call and read back afterwards, so both
            // sides share its index, counter and characters.
            val state = DecoderState()
            val builder = StringBuilder()
            // The length comes from a static two-Int method called with lengthKey and lengthSeed.
            // The Method is looked up once and cached under a fixed key, so later calls skip
            // loadClass and getMethod.
            var length: Int = try {
                var method = ReflectionCache.methodCache[-1932739849]
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        KeyEvent.normalizeMetaState(0) + 4,
                        1636 - Gravity.getAbsoluteGravity(0, 0),
                        (30707 - View.combineMeasuredStates(0, 0)).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 0, 2, name)
                    method = type.getMethod(name[0] as String, Int::class.java, Int::class.java)
                    ReflectionCache.methodCache[-1932739849] = method
                }
                (method as Method).invoke(null, lengthKey, lengthSeed) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps the callee's exception in InvocationTargetException, and
                // rethrowing the cause surfaces the original exception.
                throw e.cause ?: e
            }
            // A length of -1 means the real length is read from the encoded table instead.
            val useTable = if (length == -1) 1 else 0
            if (useTable != 0) {
                var bytes = encodedBytes
                if (bytes != null) {
                    val source: ByteArray = bytes
                    val decoded = ByteArray(source.size)
                    // Each byte goes through a one-argument static method, which is cached under
                    // its own key.
                    for (index in source.indices) {
                        decoded[index] = try {
                            var method = ReflectionCache.methodCache[-553899606]
                            if (method == null) {
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val type = ReflectionCache.loadClass(
                                    20 - (ViewConfiguration.getTouchSlop() shr 8),
                                    TextUtils.lastIndexOf("", '0', 0) + 1304,
                                    (50761 - globalActionKeyTimeout.sign).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(0, 0, 0, name)
                                method = type.getMethod(name[0] as String, Int::class.java)
                                ReflectionCache.methodCache[-553899606] = method
                            }
                            (method as Method).invoke(null, source[index].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decoded
                }
                // With a byte table, the length is the byte at a position that the same two-Int
                // method computes from offset and offsetSeed, plus the masked lengthSeed;
                // otherwise it comes from encodedShorts.
                length = if (bytes != null) {
                    val source = encodedBytes
                    val position = try {
                        var method = ReflectionCache.methodCache[-1932739849]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                Color.argb(0, 0, 0, 0) + 4,
                                KeyEvent.getDeadChar(0, 0) + 1636,
                                (TextUtils.indexOf("", '0', 0) + 30708).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 2, name)
                            method = type.getMethod(name[0] as String, Int::class.java, Int::class.java)
                            ReflectionCache.methodCache[-1932739849] = method
                        }
                        (method as Method).invoke(null, offset, offsetSeed) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((source!![position].toLong() xor MASK).toInt().toByte()
                            + (lengthSeed.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    ((encodedShorts!![offset + (offsetSeed.toLong() xor MASK).toInt()].toLong() xor MASK)
                        .toInt().toShort() + (lengthSeed.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length skips building, so out[0] receives an empty string.
            if (length > 0) {
                // Sets the start of a backwards read. When the length came from the table, the
                // index moves one place further.
                state.index = offset + length - 2 + (offsetSeed.toLong() xor MASK).toInt() +
                        (if ((useTable xor 1) != 1) 1 else 0)
                // The four-argument builder method receives state, builderKey, charSeed and
                // builder and returns the builder; the first character is then taken from
                // state.currentChar.
                val appended = try {
                    var method = ReflectionCache.methodCache[1461278001]
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val type = ReflectionCache.loadClass(
                            elapsedRealtimeNanos.sign + 3,
                            989 - TextUtils.getOffsetBefore("", 0),
                            ExpandableListView.getPackedPositionType(0L).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 1, name)
                        method = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.java,
                            Int::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methodCache[1461278001] = method
                    }
                    (method as Method).invoke(null, state, builderKey, charSeed, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.currentChar)
                state.previousChar = state.currentChar
                var bytes = encodedBytes
                if (bytes != null) {
                    val source: ByteArray = bytes
                    val decoded = ByteArray(source.size)
                    for (index in source.indices) {
                        decoded[index] = (source[index].toLong() xor MASK).toInt().toByte()
                    }
                    bytes = decoded
                }
                // Chooses the byte table over encodedShorts for all remaining characters.
                val useBytes = if (bytes != null) 1 else 0
                state.position = 1
                // Each later character is the previous one plus the encoded value added to
                // charKey, truncated and then XORed with xorKey, read from state.index downwards;
                // for example, previous 97 plus a term of 2 gives 99.
                while (state.position < length) {
                    if ((useBytes xor 1) != 0) {
                        val value = (encodedShorts!![state.index--].toLong() xor MASK).toInt().toShort()
                        state.currentChar = (state.previousChar.code +
                                ((value + charKey).toShort().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (encodedBytes!![state.index--].toLong() xor MASK).toInt().toByte()
                        state.currentChar = (state.previousChar.code +
                                ((value + charKey).toByte().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.currentChar)
                    state.previousChar = state.currentChar
                    state.position++
                }
            }
            out[0] = builder.toString()
        }

        // Builds the name of a reflectively looked-up decoder method.
        private fun decodeMethodName(s: Short, s1: Short, s2: Short, out: Array<Any?>) {
            var value = 106 - s2
            val source = methodNameBytes
            val doubled = s1 * 2
            var index = s * 3 + 4
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var written = -1
            // Writes value and stops once written reaches last, otherwise adds the next source
            // byte. With s1 of 0 the buffer holds one byte, so the first pass returns and
            // methodNameBytes is never read.
            while (true) {
                written++
                result[written] = value.toByte()
                if (written == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value += source[index]
                index++
            }
        }
    }
}
