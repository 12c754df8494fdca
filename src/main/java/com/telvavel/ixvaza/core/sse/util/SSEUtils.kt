/*
 * Reads a whole InputStream into a UTF-8 string, calling the stream methods through reflection
 * with method names produced at run time. sseUrlToString copies 4096-byte chunks into an in-memory
 * buffer and decodes them once at the end. decryptString builds each name from shared state. It
 * maps the character pool through one cached reflective call, turns key into an offset through
 * another, and reads indices in reverse from whichever array the flags select. ReflectionCache
 * keeps each Method, so the class lookup runs only on the first call.
 */
package com.telvavel.ixvaza.core.sse.util

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Method

import o.ChainState
import support.ReflectionCache

fun sseUrlToString(inputStream: InputStream): String {
    val result = ByteArrayOutputStream()
    val buffer = ByteArray(4096)
    var length: Int
    try {
        // The loop goes on while the byte-array method reports a positive count. A zero or
        // negative count ends it, and length keeps the count for the copy below.
        while ((InputStream::class.java.getMethod(decryptString(byteArrayOf(), View.getDefaultSize(0, 0) + 127, null, null), ByteArray::class.java).invoke(inputStream, buffer) as Int).also { length = it } > 0)
        {
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // Only the first length bytes are copied, so a short last chunk does not add leftover
            // bytes from the previous pass.
            OutputStream::class.java.getMethod(decryptString(byteArrayOf(), 128 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1), null, null), ByteArray::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType).invoke(result, buffer, 0, length)
        }
        OutputStream::class.java.getMethod(decryptString(byteArrayOf(), 126 - TextUtils.lastIndexOf("", '0', 0, 0), null, null)).invoke(result)
    } catch (e: Throwable) {
        // reflective calls wrap the real failure in their cause
        throw e.cause ?: e
    }
    // Decoding every byte at once keeps multi-byte UTF-8 characters whole, even when one spans a
    // chunk boundary.
    return result.toByteArray().toString(Charsets.UTF_8)
}

private const val ENCODED_SEED = 184
private val encodedBytes: ByteArray = byteArrayOf()
/**
 * Character pool indexed by decryptString; each call maps a fresh local copy and leaves this array
 * as it is.
 */
private var encodedChars: CharArray = CharArray(0)
private var flag = true
/**
 * Passed through a reflective call in decryptString to get the amount subtracted from every output
 * character.
 */
private var key = -5208595
/**
 * Checked before flag: when set, decryptString reads only its byte-array indices.
 */
private var cipherFlag = true

// Builds a name from the encoded byte table, starting at a value and adding successive table deltas
private fun buildName(i:Int,b:Byte,s:Short):String{
    // Every call here passes s as 0, so size is 1. The loop below stores the start value and
    // returns before it reads the table.
    val size=1-s*2
    val table=encodedBytes
    var v=101-b*2
    var p=4-i*2
    val o=ByteArray(size)
    var j:Int
    if(table==null){
        var next=p
        j=0
        next++
        v=p+size
        p=next
    }else{
        j=0
    }
    // Each pass writes the current value as one byte and then adds the next table delta.
    // ISO-8859-1 turns each byte into exactly one character.
    while(true){
        o[j]=v.toByte()
        if(++j==size){
            return String(o,Charsets.ISO_8859_1)
        }
        val delta=table[p]
        p++
        v+=delta
    }
}

// Decodes a string by reading indices (bs, cs or iss, in reverse) into the mapped character table
private fun decryptString(bs:ByteArray,i:Int,cs:CharArray?,iss:IntArray?):String{
    val st=ChainState()
    var pool=encodedChars
    // Each pool character goes through a static method that takes an Int. The method is loaded
    // once and cached under a fixed key.
    if(pool!=null){
        val n=pool.size
        val o=CharArray(n)
        for(idx in 0 until n){
            val c=pool[idx]
            o[idx]=try{
                var md=ReflectionCache.methods.get(398342046)
                if(md==null){
                    md=(ReflectionCache.loadClass(AndroidCharacter.getMirror('0').code-38,TextUtils.getOffsetAfter("",0)+74,((ViewConfiguration.getPressedStateDuration() shr 16)+31282).toChar()) as Class<*>).getMethod("",Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(398342046,md)
                }
                (md as Method).invoke(null,c.code) as Char
            }catch(e:Throwable){
                throw e.cause ?: e
            }
        }
        pool=o
    }
    val f=key
    // Turns key into k, the amount later subtracted from every character looked up in the pool.
    val k=try{
        var md=ReflectionCache.methods.get(-648424628)
        if(md==null){
            val elapsedRealtime=SystemClock.elapsedRealtime()
            val cls=ReflectionCache.loadClass(4-(ViewConfiguration.getMaximumDrawingCacheSize() shr 24),1436-(if(elapsedRealtime<0L) -1 else if(elapsedRealtime==0L) 0 else 1),Color.green(0).toChar()) as Class<*>
            md=cls.getMethod(buildName(0,0,0),Int::class.javaPrimitiveType)
            ReflectionCache.methods.put(-648424628,md)
        }
        (md as Method).invoke(null,f) as Int
    }catch(e:Throwable){
        throw e.cause ?: e
    }
    // cipherFlag is checked first, then flag, then the int array is used. Only the selected array
    // is read, and cs or iss must be non-null when its branch runs.
    if(cipherFlag){
        st.length=bs.size
        val out=CharArray(st.length)
        st.index=0
        while(st.index<st.length){
            // Indices are read back to front: for a three-element array, output 0 comes from
            // bs[2]. Adding i shifts each index into the pool.
            out[st.index]=(pool[bs[st.length-1-st.index]+i].code-k).toChar()
            try{
                var md=ReflectionCache.methods.get(-1829869348)
                if(md==null){
                    val scrollFriction=ViewConfiguration.getScrollFriction()
                    val cls=ReflectionCache.loadClass(4-TextUtils.indexOf("","",0,0),(if(scrollFriction>0.0f) 1 else if(scrollFriction==0.0f) 0 else -1)+1488,(TextUtils.indexOf("",'0',0,0)+1).toChar()) as Class<*>
                    md=cls.getMethod(buildName(0,1,0),Any::class.java,Any::class.java)
                    ReflectionCache.methods.put(-1829869348,md)
                }
                // advances st.index
                (md as Method).invoke(null,st,st)
            }catch(e:Throwable){
                throw e.cause ?: e
            }
        }
        return String(out)
    }
    if(flag){
        st.length=cs!!.size
        val out=CharArray(st.length)
        st.index=0
        while(st.index<st.length){
            // This branch subtracts i from each character code instead of adding it.
            out[st.index]=(pool[cs[st.length-1-st.index].code-i].code-k).toChar()
            try{
                var md=ReflectionCache.methods.get(-1829869348)
                if(md==null){
                    val length=PointF.length(0.0f,0.0f)
                    val packedPositionForChild=ExpandableListView.getPackedPositionForChild(0,0)
                    val cls=ReflectionCache.loadClass(View.resolveSize(0,0)+4,(if(length>0.0f) 1 else if(length==0.0f) 0 else -1)+1489,(-1-(if(packedPositionForChild<0L) -1 else if(packedPositionForChild==0L) 0 else 1)).toChar()) as Class<*>
                    md=cls.getMethod(buildName(0,1,0),Any::class.java,Any::class.java)
                    ReflectionCache.methods.put(-1829869348,md)
                }
                // advances st.index
                (md as Method).invoke(null,st,st)
            }catch(e:Throwable){
                throw e.cause ?: e
            }
        }
        return String(out)
    }
    st.length=iss!!.size
    val out=CharArray(st.length)
    st.index=0
    while(st.index<st.length){
        // The int branch moves the index forward directly rather than through reflection.
        out[st.index]=(pool[iss[st.length-1-st.index]-i].code-k).toChar()
        st.index++
    }
    return String(out)
}
