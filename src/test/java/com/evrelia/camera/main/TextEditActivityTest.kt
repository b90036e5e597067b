/*
 * Tests the text editor for a watermark property, opened under a plain Application with type,
 * title, value and modified extras. Confirm finishes with RESULT_OK, returning the field's text,
 * the same type ordinal and modified set to true. A value passed with modified false is not put
 * into the field, which starts empty.
 */
package com.evrelia.camera.main

import android.app.Activity
import android.app.Application
import android.content.Intent
import app.watermark.PropertyType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextEditActivityTest {

    /**
     * modified tells the screen whether value is real text; when it is false the field starts
     * empty.
     */
    private fun open(value: String, modified: Boolean): TextEditActivity {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), TextEditActivity::class.java)
            .putExtra("type", PropertyType.Remark.ordinal)
            .putExtra("title", "备注")
            .putExtra("value", value)
            .putExtra("modified", modified)
        // setup runs the activity through resume, so the field is filled from the extras before
        // the test reads it.
        return Robolectric.buildActivity(TextEditActivity::class.java, intent).setup().get()
    }

    @Test
    fun confirmReturnsTheNewTextAsModified() {
        val activity = open("无", modified = true)
        assertEquals("无", activity.binding.editText.text.toString())
        activity.binding.editText.setText("夜班巡查")
        activity.binding.tvConfirm.performClick()

        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        assertEquals("夜班巡查", shadow.resultIntent.getStringExtra("value"))
        // The type ordinal is passed back unchanged so the caller knows which property was edited.
        assertEquals(PropertyType.Remark.ordinal, shadow.resultIntent.getIntExtra("type", -1))
        assertTrue(shadow.resultIntent.getBooleanExtra("modified", false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun untouchedFieldStartsEmptyAndAnEmptyConfirmStillCountsAsAnEdit() {
        val activity = open("点击输入", modified = false)
        // With modified false the passed value is not copied into the field.
        assertEquals("", activity.binding.editText.text.toString())
        activity.binding.tvConfirm.performClick()
        val result = shadowOf(activity).resultIntent
        assertEquals("", result.getStringExtra("value"))
        // Confirming the empty field still returns modified true, so the caller receives an empty
        // value as a deliberate edit.
        assertTrue(result.getBooleanExtra("modified", false))
    }
}
