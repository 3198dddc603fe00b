/*
 * Stand-in backend: the transport-online hub the map subscribes to with the SignalR client. The
 * JDK's HttpServer cannot upgrade to WebSocket, so the hub listens on its own plain ServerSocket
 * and speaks just enough HTTP: POST .../negotiate answers the negotiation (WebSockets only), and a
 * GET with "Upgrade: websocket" is accepted by the RFC 6455 handshake. On the socket it reads the
 * client's masked text frames and writes unmasked ones, with SignalR's JSON hub protocol: records
 * ending in 0x1E, the {"protocol":"json"} handshake answered by {}, invocations (type 1), pings
 * (type 6) and close (type 7). An invocation of GetCoordinatesByBbox sets the connection's visible
 * box; from then on the hub invokes UpdateCoordinatesByBbox on the client with the feed of the
 * vehicles in that box, every couple of seconds, and pings when it has nothing to send.
 */
package ru.renremex.gorodpay.stubs.backend

import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketException
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Accepts SignalR WebSocket connections on a plain socket and, once a client names a box with
 * GetCoordinatesByBbox, pushes the vehicle feed for that box to it every two seconds. serve parses
 * the HTTP head, answers negotiation or upgrades to WebSocket, and hands the stream to a
 * Connection; the shared timer ticks every live Connection, so its fields are volatile and
 * writeFrame serialises writes on the output stream.
 */
internal class HubServer(host: String, private val transit: Transit, private val log: Boolean) {

    private val socket = ServerSocket(0, BACKLOG, InetAddress.getByName(host))
    private val connections = ConcurrentHashMap.newKeySet<Connection>()
    private val timer: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { runnable ->
        Thread(runnable, "hub-stand-in-timer").apply { isDaemon = true }
    }

    @Volatile
    private var running = false

    val port: Int get() = socket.localPort

    fun start() {
        running = true
        Thread({ acceptLoop() }, "hub-stand-in").apply { isDaemon = true }.start()
        timer.scheduleAtFixedRate({ connections.forEach { it.tick() } }, PUSH_MILLIS, PUSH_MILLIS, TimeUnit.MILLISECONDS)
    }

    fun stop() {
        running = false
        timer.shutdownNow()
        runCatching { socket.close() }
        connections.forEach { it.close() }
    }

    private fun acceptLoop() {
        while (running) {
            val client = try {
                socket.accept()
            } catch (e: SocketException) {
                return
            }
            Thread({ serve(client) }, "hub-stand-in-connection").apply { isDaemon = true }.start()
        }
    }

    private fun serve(client: Socket) {
        client.use { s ->
            val input = s.getInputStream().buffered()
            val output = s.getOutputStream()
            val head = readHead(input) ?: return
            val requestLine = head.first().split(' ')
            val method = requestLine.getOrNull(0).orEmpty()
            val path = requestLine.getOrNull(1).orEmpty()
            val headers = head.drop(1).mapNotNull { line ->
                val i = line.indexOf(':')
                if (i < 0) null else line.substring(0, i).trim().lowercase() to line.substring(i + 1).trim()
            }.toMap()
            if (log) System.err.println("hub: $method $path")
            when {
                // Any POST path ending in /negotiate is answered, whatever hub it names, and only
                // WebSockets is offered, while an ASP.NET Core SignalR server maps each hub to its
                // own path and by default also offers Server-Sent Events and long polling.
                method == "POST" && path.substringBefore('?').endsWith("/negotiate") -> {
                    headers["content-length"]?.toIntOrNull()?.let { input.readNBytes(it) }
                    val id = UUID.randomUUID().toString()
                    val body = Json.write(
                        obj(
                            "negotiateVersion" to 1,
                            "connectionId" to id,
                            "connectionToken" to UUID.randomUUID().toString(),
                            "availableTransports" to listOf(obj("transport" to "WebSockets", "transferFormats" to listOf("Text", "Binary")))
                        )
                    )
                    respond(output, "200 OK", "application/json; charset=utf-8", body)
                }
                // Sec-WebSocket-Version is never checked here, while RFC 6455 has a server refuse
                // a handshake whose version is not 13.
                method == "GET" && headers["upgrade"].equals("websocket", true) && headers["sec-websocket-key"] != null -> {
                    val accept = Base64.getEncoder().encodeToString(
                        MessageDigest.getInstance("SHA-1").digest((headers["sec-websocket-key"] + WS_GUID).toByteArray(StandardCharsets.ISO_8859_1))
                    )
                    output.write(
                        ("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
                            "Sec-WebSocket-Accept: $accept\r\n\r\n").toByteArray(StandardCharsets.ISO_8859_1)
                    )
                    output.flush()
                    val connection = Connection(input, output)
                    connections += connection
                    try {
                        connection.run()
                    } finally {
                        connections -= connection
                    }
                }
                else -> respond(output, "404 Not Found", "text/plain; charset=utf-8", "not found")
            }
        }
    }

    private fun readHead(input: InputStream): List<String>? {
        val lines = mutableListOf<String>()
        val line = ByteArrayOutputStream()
        while (true) {
            val b = input.read()
            if (b < 0) return null
            if (b == '\n'.code) {
                val text = line.toString(StandardCharsets.ISO_8859_1).trimEnd('\r')
                line.reset()
                if (text.isEmpty()) return lines.takeIf { it.isNotEmpty() }
                lines += text
            } else {
                line.write(b)
            }
        }
    }

    private fun respond(output: OutputStream, status: String, type: String, body: String) {
        val bytes = body.toByteArray(StandardCharsets.UTF_8)
        output.write("HTTP/1.1 $status\r\nContent-Type: $type\r\nContent-Length: ${bytes.size}\r\nConnection: close\r\n\r\n".toByteArray(StandardCharsets.ISO_8859_1))
        output.write(bytes)
        output.flush()
    }

    /** One WebSocket connection speaking the SignalR JSON hub protocol. */
    private inner class Connection(private val input: InputStream, private val output: OutputStream) {

        @Volatile private var handshaken = false
        @Volatile private var box: String? = null
        @Volatile private var closed = false
        private var quietTicks = 0

        /**
         * Reads wait on the client with no timeout, so a silent client stays connected, while a
         * SignalR server drops one after its client timeout.
         */
        fun run() {
            val text = StringBuilder()
            try {
                while (!closed) {
                    val frame = readFrame() ?: break
                    when (frame.opcode) {
                        OP_TEXT, OP_BINARY, OP_CONTINUATION -> {
                            text.append(String(frame.payload, StandardCharsets.UTF_8))
                            if (frame.fin) {
                                val records = text.toString().split(RECORD_SEPARATOR)
                                text.clear()
                                text.append(records.last())
                                records.dropLast(1).filter { it.isNotBlank() }.forEach(::onRecord)
                            }
                        }
                        OP_PING -> writeFrame(OP_PONG, frame.payload)
                        OP_CLOSE -> {
                            writeFrame(OP_CLOSE, frame.payload.take(2).toByteArray())
                            break
                        }
                    }
                }
            } catch (e: IOException) {
                // the client went away, or close() closed its stream
            } finally {
                closed = true
            }
        }

        private fun onRecord(record: String) {
            val message = J.of(runCatching { Json.parse(record) }.getOrNull())
            if (!handshaken) {
                handshaken = true
                if (message.str("protocol").equals("json", true)) {
                    send(emptyMap<String, Any?>())
                } else {
                    send(obj("error" to "Only the json protocol is supported."))
                    close()
                }
                return
            }
            when (message.int("type")) {
                TYPE_INVOCATION -> {
                    val target = message.str("target")
                    val invocationId = message.str("invocationId")
                    if (target.equals("GetCoordinatesByBbox", true)) {
                        box = message.strs("arguments").firstOrNull()
                        invocationId?.let { send(obj("type" to TYPE_COMPLETION, "invocationId" to it)) }
                        push()
                    } else {
                        invocationId?.let { send(obj("type" to TYPE_COMPLETION, "invocationId" to it, "error" to "Unknown hub method '$target'")) }
                    }
                }
                TYPE_CLOSE -> close()
            }
        }

        /** Called by the hub's timer: the feed for the box, or a ping now and then. */
        fun tick() {
            if (closed || !handshaken) return
            if (box != null) {
                push()
            } else if (++quietTicks * PUSH_MILLIS >= PING_MILLIS) {
                quietTicks = 0
                send(obj("type" to TYPE_PING))
            }
        }

        private fun push() {
            val current = box ?: return
            send(obj("type" to TYPE_INVOCATION, "target" to "UpdateCoordinatesByBbox", "arguments" to listOf(transit.feed(transit.inBox(current)))))
        }

        private fun send(message: Any) {
            if (closed) return
            try {
                writeFrame(OP_TEXT, (Json.write(message) + RECORD_SEPARATOR).toByteArray(StandardCharsets.UTF_8))
            } catch (e: Exception) {
                closed = true
            }
        }

        fun close() {
            if (closed) return
            runCatching { writeFrame(OP_CLOSE, byteArrayOf(0x03, 0xE8.toByte())) }
            closed = true
            runCatching { input.close() }
        }

        private fun readFrame(): Frame? {
            val b0 = input.read()
            if (b0 < 0) return null
            val b1 = readByte()
            var length = (b1 and 0x7F).toLong()
            if (length == 126L) length = ((readByte() shl 8) or readByte()).toLong()
            if (length == 127L) length = (0 until 8).fold(0L) { acc, _ -> (acc shl 8) or readByte().toLong() }
            // An unmasked client frame is read as it is, while RFC 6455 has the server close the
            // connection on one.
            val mask = if (b1 and 0x80 != 0) ByteArray(4) { readByte().toByte() } else null
            val payload = input.readNBytes(length.toInt())
            if (payload.size < length) throw EOFException()
            if (mask != null) for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
            return Frame(b0 and 0x80 != 0, b0 and 0x0F, payload)
        }

        private fun readByte(): Int {
            val b = input.read()
            if (b < 0) throw EOFException()
            return b
        }

        private fun writeFrame(opcode: Int, payload: ByteArray) {
            synchronized(output) {
                output.write(0x80 or opcode)
                when {
                    payload.size < 126 -> output.write(payload.size)
                    payload.size < 65536 -> {
                        output.write(126)
                        output.write(payload.size shr 8)
                        output.write(payload.size and 0xFF)
                    }
                    else -> {
                        output.write(127)
                        for (i in 7 downTo 0) output.write(((payload.size.toLong() shr (8 * i)) and 0xFF).toInt())
                    }
                }
                output.write(payload)
                output.flush()
            }
        }
    }

    private class Frame(val fin: Boolean, val opcode: Int, val payload: ByteArray)

    private companion object {
        const val BACKLOG = 50
        const val WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"
        const val RECORD_SEPARATOR = "\u001e"
        const val OP_CONTINUATION = 0x0
        const val OP_TEXT = 0x1
        const val OP_BINARY = 0x2
        const val OP_CLOSE = 0x8
        const val OP_PING = 0x9
        const val OP_PONG = 0xA
        const val TYPE_INVOCATION = 1
        const val TYPE_COMPLETION = 3
        const val TYPE_PING = 6
        const val TYPE_CLOSE = 7
        const val PUSH_MILLIS = 2000L
        const val PING_MILLIS = 10000L
    }
}
