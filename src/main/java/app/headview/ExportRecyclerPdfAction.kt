/*
 * Renders every item of every adapter in the report's adapter list off-screen and stacks the item
 * bitmaps vertically into one bitmap. That bitmap is written as a single-page PDF to the
 * activity's savePath. Item bitmaps are keyed in an LruCache by insertion order, drawn back in
 * that order and freed once drawn. The activity ends with -1 when the file can't be created and
 * with 1 after the PDF is written.
 */
package app.headview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.pdf.PdfDocument
import android.util.Log
import android.util.LruCache
import android.view.View
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.RecyclerView
import app.system.RootShell
import com.mireren.androidxcommon.ReportActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ExportRecyclerPdfAction(
    private val activity: ReportActivity,
) : () -> Unit {
    override
        /**
         * 将RecyclerView的所有item逐个截图缓存，拼接成一张位图后保存为单页PDF。
         */
    fun invoke() {
        Log.e(activity.tag2, "path ${activity.savePath}")
        val file = File(activity.savePath)
        try {
            if (!file.exists()) {
                file.createNewFile()
            }
        } catch (
            e: IOException
        ) {
            e.printStackTrace()
            activity.finishWithResult(-1)
            return
        }
        val recyclerView = activity.binding.reportRecyclerView

        // 1. 获取所有adapter
        val adapterList = activity.adapters

        // 2. 遍历所有adapter，获取所有item的bitmap
        val cacheSize = (Runtime.getRuntime().maxMemory() / 1024).toInt() / 8
        // LruCache counts entries here, not bytes, because sizeOf is not overridden. With a 256
        // MiB heap, cacheSize is 262144 / 8 = 32768 items before the oldest ones are evicted.
        val bitmaps = LruCache<String, Bitmap>(cacheSize)
        var totalHeight = 0
        var count = 0
        for ((_, item) in adapterList.withIndex()) {
            // Unchecked cast; each adapter is driven directly to create and bind holders rather
            // than through the RecyclerView.
            val adapter = item as RecyclerView.Adapter<RecyclerView.ViewHolder>
            count += adapter.itemCount
            for (itemIndex in 0 until adapter.itemCount) {
                val type = adapter.getItemViewType(itemIndex)
                val holder = adapter.createViewHolder(recyclerView, type)
                adapter.onBindViewHolder(holder, itemIndex)

                val width = recyclerView.width
                // An exact width with an unspecified height lets each item take its natural height
                // at the list's current width.
                holder.itemView.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )

                val view = holder.itemView
                view.layout(
                    0,
                    0,
                    view.measuredWidth,
                    view.measuredHeight
                )
                // With a size of one per entry, size() equals the number stored so far, giving
                // keys "0", "1", ... across all adapters.
                val i = bitmaps.size()
                val bitmap = view.drawToBitmap(
                    Bitmap.Config.ARGB_8888
                )
                bitmaps.put("$i", bitmap)
                // With no items, totalHeight stays 0 and createBitmap below throws
                // IllegalArgumentException.
                totalHeight += view.measuredHeight
            }
        }

        // 3. 创建一个总画布，并绘制所有位图
        val allBitmap = Bitmap.createBitmap(
            recyclerView.measuredWidth,
            totalHeight,
            Bitmap.Config.RGB_565
        )
        val canvas = Canvas(allBitmap)
        val bgDrawable = recyclerView.background
        if (bgDrawable is ColorDrawable) {
            val color = bgDrawable.color
            canvas.drawColor(color)
        }
        var top = 0
        val paint = Paint()
        // Walks keys 0 until count, the summed item count, so items appear top to bottom in
        // adapter order. A key the cache has evicted is logged and skipped without advancing top.
        for (i in 0 until count) {
            val bmp = bitmaps.get("" + i)
            if (bmp == null) {
                Log.e(RootShell.TAG, "shotRecyclerView: null$i")
            } else {
                canvas.drawBitmap(bmp, 0f, top.toFloat(), paint)
                top += bmp.height
            }
            // Each bitmap is removed and recycled right after drawing, which limits how many are
            // held at once.
            bitmaps.remove("" + i)
            bmp?.recycle()
        }
        bitmaps.evictAll()

        // 4. 创建一个PdfDocument
        val pdfDocument = PdfDocument()
        // Adds a 100-point margin on every side: a 1080 x 5000 bitmap gives a 1280 x 5200 page.
        val pageInfo = PdfDocument.PageInfo.Builder(100 + allBitmap.width + 100, 100 + allBitmap.height + 100, 1).create()
        val page = pdfDocument.startPage(pageInfo)

        // 5. 将总位图绘制到PDF页面上
        val c = page.canvas
        c.drawBitmap(allBitmap, 100f, 100f, null)
        pdfDocument.finishPage(page)

        // 6. 保存PDF文件
        try {
            FileOutputStream(file).use { fileOutputStream ->
                pdfDocument.writeTo(fileOutputStream)
            }
        } finally {
            // The document is closed even if writing throws; in that case the exception propagates
            // and finishWithResult(1) is not reached.
            pdfDocument.close()
        }
        allBitmap.recycle()
        activity.finishWithResult(1)
    }
}
