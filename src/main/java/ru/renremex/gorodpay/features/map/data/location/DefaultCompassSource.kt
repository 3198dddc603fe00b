/*
 * Feeds the device's compass heading to the map SDK. The SDK calls activate with a listener and
 * deactivate to stop. While active, the source listens to the accelerometer and the magnetic
 * field sensor, turns each pair of readings into the azimuth (degrees clockwise from magnetic
 * north, 0 up to 360) and hands it to the listener. Without either sensor nothing is reported.
 */
package ru.renremex.gorodpay.features.map.data.location

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import ru.dgis.sdk.positioning.MagneticHeadingChangeListener
import ru.dgis.sdk.positioning.MagneticHeadingSource

class DefaultCompassSource @Inject constructor(
    @ApplicationContext private val applicationContext: Context
) : MagneticHeadingSource {

    private var sdkListener: MagneticHeadingChangeListener? = null
    private var sensorManager: SensorManager? = null

    /**
     * The latest readings of both sensors; a heading is computed only once both have arrived.
     */
    private var gravity: FloatArray? = null
    private var geomagnetic: FloatArray? = null

    private val sensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            when (event.sensor.type) {
                Sensor.TYPE_ACCELEROMETER -> gravity = event.values.copyOf()
                Sensor.TYPE_MAGNETIC_FIELD -> geomagnetic = event.values.copyOf()
                else -> return
            }
            reportHeading()
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) = Unit
    }

    override fun activate(listener: MagneticHeadingChangeListener) {
        // A repeated activate drops the old registration first, so only one listener is served.
        deactivate()
        sdkListener = listener
        val manager = applicationContext.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return
        sensorManager = manager
        manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            manager.registerListener(sensorListener, it, SensorManager.SENSOR_DELAY_UI)
        }
        manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.let {
            manager.registerListener(sensorListener, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun deactivate() {
        sensorManager?.unregisterListener(sensorListener)
        sensorManager = null
        sdkListener = null
        gravity = null
        geomagnetic = null
    }

    private fun reportHeading() {
        val listener = sdkListener ?: return
        val gravityValues = gravity ?: return
        val geomagneticValues = geomagnetic ?: return
        val rotation = FloatArray(MATRIX_SIZE)
        // Fails while the device is in free fall or the field is too weak; that pair is skipped.
        if (!SensorManager.getRotationMatrix(rotation, null, gravityValues, geomagneticValues)) return
        val orientation = FloatArray(ORIENTATION_SIZE)
        SensorManager.getOrientation(rotation, orientation)
        // orientation[0] is the azimuth in radians from -PI to PI; the SDK takes 0..360 degrees.
        val degrees = Math.toDegrees(orientation[0].toDouble())
        listener.onHeadingChanged((degrees + FULL_CIRCLE) % FULL_CIRCLE)
    }

    private companion object {
        const val MATRIX_SIZE = 9
        const val ORIENTATION_SIZE = 3
        const val FULL_CIRCLE = 360.0
    }
}
