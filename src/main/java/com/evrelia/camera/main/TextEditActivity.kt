package com.evrelia.camera.main

import android.content.Intent
import android.graphics.Typeface
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import com.evrelia.camera.R
import com.evrelia.camera.databinding.ActivityTextEditBinding
import com.product.base.BaseTranslateStatusBarActivity

class TextEditActivity : BaseTranslateStatusBarActivity() {
    lateinit var binding: ActivityTextEditBinding

    var value: String?=null
    companion object {
        /**
         * The extra keys must match the ones setupViews reads. The edited text comes back through
         * the launcher's result.
         */
        fun start(
            activity: BaseTranslateStatusBarActivity,
            type: Int,
            title: String,
            defValue: String,
            modified: Boolean,
            launcher: ActivityResultLauncher<Intent>
        ){
            val intent = Intent(activity, TextEditActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("title", title)
            intent.putExtra("value", defValue)
            intent.putExtra("modified", modified)
            launcher.launch(intent)
        }
    }

    override fun createContentView(): ConstraintLayout {
        binding = ActivityTextEditBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        with(binding.toolbar) {
            showBackButton()
            setTitleTypeFace(Typeface.defaultFromStyle(Typeface.BOLD))
            setTitle(intent?.getStringExtra("title")?:"")
        }

        binding.editText.hint = getString(R.string.label_text_hint)
        value = intent?.getStringExtra("value")
        val modified = intent?.getBooleanExtra("modified", false)?:false

        // The old value is prefilled only when it was modified before. Otherwise the field stays
        // empty and shows the hint.
        if(modified) {
            binding.editText.setText(value?:"")
        }

        binding.tvConfirm.setOnClickListener {
           setResult(RESULT_OK, Intent().apply {
               // The type is sent back so the caller knows which property was edited. It is 15 if
               // the extra is missing, as the readers default.
               putExtra("type", intent?.getIntExtra("type", 15)?:15)
               putExtra("value", binding.editText.text.toString())
               putExtra("modified", binding.editText.text.toString() != value)
           })
           finish()
        }

        // Focus plus a visible soft-input mode opens the keyboard as soon as the screen shows.
        binding.editText.requestFocus()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }
}
