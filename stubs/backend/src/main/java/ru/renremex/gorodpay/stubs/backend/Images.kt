/*
 * Stand-in backend: the pictures and documents the server hands out, drawn on the spot. A static
 * picture is a plain rectangle in a colour taken from its name (an SVG circle for the help icons);
 * a receipt is its text lines on white; a "code" picture is a square grid read from the bits of
 * its text, with corner marks like a QR code (it is not a scannable QR code); the train
 * reservation blank is a one-page PDF holding the code picture as an image, which is all the app
 * reads from it. Text is drawn only if this machine has fonts; without them the picture stays
 * blank rather than failing.
 */
package ru.renremex.gorodpay.stubs.backend

import java.awt.Color
import java.awt.Font
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.zip.Deflater
import javax.imageio.ImageIO

internal object Images {

    init {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true")
    }

    private const val MAX_SIDE = 2000
    private const val MODULES = 29
    private const val MODULE_PIXELS = 8

    fun staticFile(name: String): Reply = when {
        name.endsWith(".svg") -> {
            val color = colorOf(name)
            val letter = escape(name.substringAfterLast('/').take(1).uppercase())
            val svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"48\" height=\"48\" viewBox=\"0 0 48 48\">" +
                "<circle cx=\"24\" cy=\"24\" r=\"22\" fill=\"#${"%06X".format(color.rgb and 0xFFFFFF)}\"/>" +
                "<text x=\"24\" y=\"31\" font-size=\"20\" text-anchor=\"middle\" fill=\"#FFFFFF\">$letter</text></svg>"
            Reply.Bytes(svg.toByteArray(StandardCharsets.UTF_8), "image/svg+xml")
        }
        name.endsWith(".pdf") -> Reply.Bytes(pdf(listOf(name.substringAfterLast('/')), null), "application/pdf")
        else -> {
            val (width, height) = when {
                name.startsWith("cards/") -> 328 to 208
                name.startsWith("banks/") -> 96 to 96
                name.startsWith("stories/") && name.contains("mini") -> 160 to 160
                name.startsWith("stories/") -> 360 to 640
                else -> 128 to 128
            }
            Reply.Bytes(picture(name, width, height), "image/png")
        }
    }

    fun picture(name: String, width: Int, height: Int): ByteArray {
        val image = BufferedImage(width.coerceIn(1, MAX_SIDE), height.coerceIn(1, MAX_SIDE), BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = colorOf(name)
        g.fillRect(0, 0, image.width, image.height)
        g.dispose()
        return png(image)
    }

    fun receipt(lines: List<String>): ByteArray {
        val lineHeight = 28
        val image = BufferedImage(640, 40 + lines.size * lineHeight, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, image.width, image.height)
        g.color = Color.BLACK
        runCatching {
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
            g.font = Font(Font.SANS_SERIF, Font.PLAIN, 20)
            lines.forEachIndexed { i, line -> g.drawString(line, 20, 40 + i * lineHeight) }
        }
        g.dispose()
        return png(image)
    }

    fun code(text: String): ByteArray = png(codeMatrix(text))

    /** The grid picture of a text: corner marks and the bits of the text's digest, repeated. */
    fun codeMatrix(text: String): BufferedImage {
        val bits = generateSequence(MessageDigest.getInstance("SHA-256").digest(text.toByteArray(StandardCharsets.UTF_8))) {
            MessageDigest.getInstance("SHA-256").digest(it)
        }.take(4).flatMap { it.asSequence() }.flatMap { byte -> (7 downTo 0).asSequence().map { (byte.toInt() shr it) and 1 == 1 } }.toList()
        val size = (MODULES + 2) * MODULE_PIXELS
        val image = BufferedImage(size, size, BufferedImage.TYPE_BYTE_GRAY)
        val g = image.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, size, size)
        g.color = Color.BLACK
        var bit = 0
        for (y in 0 until MODULES) for (x in 0 until MODULES) {
            val dark = finder(x, y) ?: bits[bit++ % bits.size]
            if (dark) g.fillRect((x + 1) * MODULE_PIXELS, (y + 1) * MODULE_PIXELS, MODULE_PIXELS, MODULE_PIXELS)
        }
        g.dispose()
        return image
    }

    private fun finder(x: Int, y: Int): Boolean? {
        for ((ox, oy) in listOf(0 to 0, MODULES - 7 to 0, 0 to MODULES - 7)) {
            val dx = x - ox
            val dy = y - oy
            if (dx in -1..7 && dy in -1..7) {
                if (dx !in 0..6 || dy !in 0..6) return false
                val ring = maxOf(kotlin.math.abs(dx - 3), kotlin.math.abs(dy - 3))
                return ring != 2
            }
        }
        return null
    }

    /** A one-page PDF: the lines as text (ASCII shown, others as '?') and the picture below them. */
    fun pdf(lines: List<String>, picture: BufferedImage?): ByteArray {
        val objects = mutableListOf<ByteArray>()
        val content = StringBuilder("BT /F1 12 Tf 40 800 Td 16 TL\n")
        lines.forEach { line -> content.append("(").append(pdfText(line)).append(") Tj T*\n") }
        content.append("ET\n")
        var imageObject: ByteArray? = null
        if (picture != null) {
            val w = picture.width
            val h = picture.height
            // RGB samples: the app's PDF reader turns 8-bit gray samples into alpha, so black would come out clear
            val rgb = ByteArray(w * h * 3)
            for (y in 0 until h) for (x in 0 until w) for (c in 0..2) rgb[(y * w + x) * 3 + c] = (picture.getRGB(x, y) shr (16 - 8 * c) and 0xFF).toByte()
            val packed = deflate(rgb)
            content.append("q $w 0 0 $h 40 ${760 - lines.size * 16 - h} cm /Im1 Do Q\n")
            imageObject = ("<< /Type /XObject /Subtype /Image /Width $w /Height $h /ColorSpace /DeviceRGB " +
                "/BitsPerComponent 8 /Filter /FlateDecode /Length ${packed.size} >>\nstream\n").toByteArray(StandardCharsets.ISO_8859_1) +
                packed + "\nendstream".toByteArray(StandardCharsets.ISO_8859_1)
        }
        val stream = content.toString().toByteArray(StandardCharsets.ISO_8859_1)
        val resources = "/Font << /F1 4 0 R >>" + if (imageObject != null) " /XObject << /Im1 6 0 R >>" else ""
        objects += "<< /Type /Catalog /Pages 2 0 R >>".toByteArray()
        objects += "<< /Type /Pages /Kids [3 0 R] /Count 1 >>".toByteArray()
        objects += "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << $resources >> /Contents 5 0 R >>".toByteArray()
        objects += "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>".toByteArray()
        objects += "<< /Length ${stream.size} >>\nstream\n".toByteArray() + stream + "endstream".toByteArray()
        imageObject?.let { objects += it }
        val out = ByteArrayOutputStream()
        out.write("%PDF-1.4\n".toByteArray())
        val offsets = mutableListOf<Int>()
        objects.forEachIndexed { i, body ->
            offsets += out.size()
            out.write("${i + 1} 0 obj\n".toByteArray())
            out.write(body)
            out.write("\nendobj\n".toByteArray())
        }
        val xref = out.size()
        out.write("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n".toByteArray())
        offsets.forEach { out.write("%010d 00000 n \n".format(it).toByteArray()) }
        out.write("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n".toByteArray())
        return out.toByteArray()
    }

    private fun pdfText(line: String): String = line.map { c ->
        when {
            c == '(' || c == ')' || c == '\\' -> "\\$c"
            c.code in 32..126 -> c.toString()
            else -> "?"
        }
    }.joinToString("")

    private fun deflate(data: ByteArray): ByteArray {
        val deflater = Deflater()
        deflater.setInput(data)
        deflater.finish()
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(8192)
        while (!deflater.finished()) out.write(buffer, 0, deflater.deflate(buffer))
        deflater.end()
        return out.toByteArray()
    }

    private fun colorOf(name: String): Color {
        val hash = name.hashCode()
        val hue = ((hash ushr 8) % 360) / 360f
        return Color.getHSBColor(hue, 0.55f, 0.75f)
    }

    private fun png(image: BufferedImage): ByteArray = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}
