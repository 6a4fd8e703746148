/*
 * Drives the main generation screen, where the user enters a prompt, picks a style, an aspect
 * ratio and an optional reference image, then taps generate. Generate shows a rewarded
 * interstitial, either preloaded or loaded on demand. When that ad is dismissed after a reward,
 * fails to show or fails to load, the prompt is checked against a blocked-word regex and
 * QueueActivity is started with the style, size, ratio, upload path and strength. Reference images
 * from bundled drawables, the photo picker or the camera are each re-encoded as JPEG in cacheDir,
 * and their path is kept in uploadPath. On start, getList fetches posts on an IO coroutine, fills
 * inspirationList and hands off to InspirationListSetup on the main thread, while
 * inspirationLauncher takes a prompt and style back and starts a looping shake on the generate
 * layout.
 */
package com.alvarex.aiartgeneratoraiyearbook.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.SeekBar
import android.widget.Toast

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.widget.doAfterTextChanged

import com.ayoubfletcher.consentsdk.ConsentSDK
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dalsabex.rapidx.HeyMoon
import com.alvarex.aiartgeneratoraiyearbook.R
import com.alvarex.aiartgeneratoraiyearbook.adapters.StyleAdapter
import com.alvarex.aiartgeneratoraiyearbook.ads.AdsVariable
import com.alvarex.aiartgeneratoraiyearbook.databinding.ActivityMainBinding
import com.alvarex.aiartgeneratoraiyearbook.databinding.SelectImageDialogBinding
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONObject

class MainActivity : BaseActivity() {
    /**
     * Set just before the camera launches, but the capture result overwrites it with the value
     * stored in shared preferences, so the preference, not this field, decides which file is
     * loaded.
     */
    private var cameraPath: String? = null
    lateinit var binding: ActivityMainBinding
    /**
     * Absolute path of the JPEG used as the reference image, or null when there is none. It is
     * sent as the "UPLOAD" extra, and the close button resets it to null.
     */
    var uploadPath: String? = null
    var styleAdapter: StyleAdapter? = null
    /**
     * Output size sent to QueueActivity. Width stays 520 and height is 520 scaled by the ratio and
     * rounded, e.g. 3:4 gives 520*4/3 = 693.3, stored as 693, and 3:2 gives 520*2/3 = 346.7,
     * stored as 347.
     */
    var width = 520
    var height = 520
    /**
     * The default matches ratio11, which onCreate preselects, and the 520 by 520 defaults above.
     */
    var ratioString = "1:1"
    /**
     * Time of the last back press in wall-clock millis. Two presses less than TIME_INTERVAL apart
     * exit the app.
     */
    private var backPressedTime: Long = 0
    private val TIME_INTERVAL = 2000L
    /**
     * Lazy, so the preferences are only opened on first use, after the activity has a context. The
     * same file also stores the camera path under KEY_CAM_PATH.
     */
    private val sharedPreferences by lazy {
        getSharedPreferences(
            "language_pref", MODE_PRIVATE
        )
    }
    /**
     * Words that block generation. They are matched as substrings, case-insensitively, through
     * regex below.
     */
    private val notAllowed = mutableListOf(
        "nude", "naked", "no cloths"
    )
    /**
     * Built once when the activity is constructed, e.g. "nude|naked|no cloths". Later changes to
     * notAllowed do not reach this pattern. Because it is unanchored, "Denuded" matches through
     * "nude".
     */
    private val regex = notAllowed.joinToString("|").toRegex(RegexOption.IGNORE_CASE)
    /**
     * One debounce timestamp shared by the language, privacy, generate, upload and gallery
     * buttons, so a tap on any of them can suppress a quick tap on another.
     */
    private var mLastClickTime: Long = 0
    /**
     * While true, each finished shake schedules the next one. stopAnimation clears it to end the
     * loop.
     */
    var isAnimating = false

    /**
     * Rebuilt on every startAnimation call and ended by stopAnimation.
     */
    var animatorSet : AnimatorSet? = null
    var animatorSet2 : AnimatorSet? = null

    companion object {
        private const val TAG = "MainActivity"
        private const val REQUEST_IMAGE_CAPTURE = 1
        var home_app_click_AdFlag = 0
        @JvmField
        var home_app_click_AdFlagOnline: String = "1"
        @JvmField
        var postsUrl: String = "https://server.example/getvideostatusfortest.php"

        /**
         * Model keys carried in Style.model. Several styles below share KEY_DREAM_SHAPER and
         * differ only in their base prompt.
         */
        private const val KEY_MODEL_ANY_LORA = "anylora"
        private const val KEY_MODEL_ABSOLUTE_REALITY = "absolute_reality_1_8_1"
        private const val KEY_DREAM_SHAPER = "dreamshaper_8"
        /**
         * Preference key under which the pending camera file path is stored.
         */
        private const val KEY_CAM_PATH = "KEY_CAM_PATH"

        const val KEY_FROM = "ActivityMain_FROM"
    }

    /**
     * Wires every control on the screen. The inspiration fetch is started first, but its result
     * reaches the UI later on the main thread, so listener setup is not delayed by it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        HeyMoon.scale().view(binding.divider).now(this)
        HeyMoon.scale().view(binding.upload).now(this)
        HeyMoon.scale().view(binding.generate).now(this)


        // Runs in the background and returns at once. The token argument is not used in the
        // request.
        getList("")


        binding.apply {

            // Starts with 1:1 selected, so the visible choice agrees with the default width,
            // height and ratioString.
            ratio11.isSelected = true
            // The selected state is only visual. The generate click listener does not check it,
            // and a blank prompt is only rejected after the ad flow ends.
            generate.isSelected = false

            // The adapter starts with the anime style, the only one built with isSelected true.
            // Later code reads its currentStyle to fill the "STYLE" extra.
            styleAdapter = StyleAdapter(getStyleList())

            styleRecycle.adapter = styleAdapter

            promptEditText.doAfterTextChanged {
                // Whitespace-only text counts as blank, so a prompt of "   " leaves generate
                // unselected.
                generate.isSelected = !it.isNullOrBlank()
            }

            // After a 1 s debounce, sets SplashActivity.checkback to 1 and then replaces this
            // screen with LanguageActivity, since finish() removes MainActivity from the back
            // stack.
            language.setOnClickListener {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return@setOnClickListener
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                SplashActivity.checkback = 1

                startActivity(Intent(this@MainActivity, LanguageActivity::class.java))
                finish()
            }

            privacy.setOnClickListener {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return@setOnClickListener
                }
                mLastClickTime = SystemClock.elapsedRealtime()

                startActivity(Intent(this@MainActivity, Privacy_policy::class.java))
            }

            // Uses a longer 2 s debounce than the other buttons. It ends any running inspiration
            // shake before starting the ad flow. Inside apply, this is the activity binding that
            // loadAds reads.
            generate.setOnClickListener {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return@setOnClickListener
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                if (isAnimating) stopAnimation(binding.generateLay)
                loadAds(this)
            }

            upload.setOnClickListener {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return@setOnClickListener
                }
                mLastClickTime = SystemClock.elapsedRealtime()

                // This local binding shadows the activity one inside the listener, so
                // binding.close and the sample buttons refer to the dialog. weightCard and
                // uploadedPic still resolve through the outer apply receiver to the main layout.
                val binding = SelectImageDialogBinding.inflate(layoutInflater)
                val selectImageDialog = Dialog(this@MainActivity)
                selectImageDialog.setContentView(binding.root)
                val window = selectImageDialog.window
                // The window background is made transparent so only the dialog layout's own
                // drawing is visible.
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                binding.close.setOnClickListener {
                    selectImageDialog.dismiss()
                }
                // Sample images all reuse the same cache file, so the preview is cleared
                // before setting the URI again to force a reload.
                binding.cold.setOnClickListener {
                    // If resUpload throws, the error is swallowed and uploadPath keeps whatever
                    // value it had before, which the null check below then displays.
                    resUpload(R.drawable.cold_beauty)
                    if (uploadPath != null) {
                        weightCard.visibility = View.VISIBLE
                        uploadedPic.setImageURI(null)
                        uploadedPic.setImageURI(Uri.parse(uploadPath))
                    }
                    selectImageDialog.dismiss()
                }
                binding.foxy.setOnClickListener {
                    resUpload(R.drawable.foxy)
                    if (uploadPath != null) {
                        weightCard.visibility = View.VISIBLE
                        uploadedPic.setImageURI(null)
                        uploadedPic.setImageURI(Uri.parse(uploadPath))
                    }
                    selectImageDialog.dismiss()
                }
                binding.elf.setOnClickListener {
                    resUpload(R.drawable.elf2)
                    if (uploadPath != null) {
                        weightCard.visibility = View.VISIBLE
                        uploadedPic.setImageURI(null)
                        uploadedPic.setImageURI(Uri.parse(uploadPath))
                    }
                    selectImageDialog.dismiss()
                }
                binding.sad.setOnClickListener {
                    resUpload(R.drawable.sadist)
                    if (uploadPath != null) {
                        weightCard.visibility = View.VISIBLE
                        uploadedPic.setImageURI(null)
                        uploadedPic.setImageURI(Uri.parse(uploadPath))
                    }
                    selectImageDialog.dismiss()
                }
                // Shares mLastClickTime with the upload button, which set it when the dialog
                // opened, so a gallery tap within 1 s of opening the dialog is ignored.
                binding.gallery.setOnClickListener {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return@setOnClickListener
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()

                    // Only images can be picked. The chosen URI arrives in pickMedia, or null if
                    // the picker is cancelled.
                    pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                    selectImageDialog.dismiss()
                }
                binding.camera.setOnClickListener {

                    // A timestamped name gives each capture its own file.
                    // FileProvider.getUriForFile throws if cacheDir is not covered by the
                    // "<package>.fileprovider" authority declared for the app.
                    val imageFile = File(cacheDir, "Img_${System.currentTimeMillis()}.jpg")
                    val imageUri = FileProvider.getUriForFile(
                        this@MainActivity,
                        "${applicationContext.packageName}.fileprovider",
                        imageFile
                    )
                    // The path is persisted so it survives the camera activity round trip
                    with(sharedPreferences.edit()) {
                        putString(KEY_CAM_PATH, imageFile.absolutePath)
                        apply()
                    }

                    cameraPath = imageFile.absolutePath

                    // The camera writes the full image to this URI, and takePicture receives only
                    // a success flag.
                    takePicture.launch(imageUri)
                    selectImageDialog.dismiss()
                }
                selectImageDialog.show()
            }

            close.setOnClickListener {
                // Only the reference is dropped. The cached JPEG stays on disk, and QueueActivity
                // receives a null "UPLOAD" extra.
                uploadPath = null
                weightCard.visibility = View.GONE
            }

            // The label shows the raw progress as a percentage. The same progress is divided by
            // 100f into the "STRENGTH" extra, e.g. 65 becomes 0.65.
            weightSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    weightValue.text = "${progress}%"
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}

            })

            // Each ratio button clears all five selections before selecting itself, so exactly one
            // ratio stays selected and its values overwrite width, height and ratioString.
            ratio11.setOnClickListener {
                resetRatios(binding)
                it.isSelected = true
                width = 520
                height = 520
                ratioString = "1:1"
            }
            ratio23.setOnClickListener {
                resetRatios(binding)
                it.isSelected = true
                width = 520
                height = 780
                ratioString = "2:3"
            }
            ratio34.setOnClickListener {
                resetRatios(binding)
                it.isSelected = true
                width = 520
                height = 693
                ratioString = "3:4"
            }
            ratio32.setOnClickListener {
                resetRatios(binding)
                it.isSelected = true
                width = 520
                height = 347
                ratioString = "3:2"
            }
            ratio43.setOnClickListener {
                resetRatios(binding)
                it.isSelected = true
                width = 520
                height = 390
                ratioString = "4:3"
            }
        }
    }

    /**
     * Decodes a bundled drawable and writes it as JPEG at quality 80 to the fixed file
     * img_cold.jpg, so the four sample images overwrite one another. Any exception is swallowed,
     * including a null bitmap from decodeResource, and uploadPath is then left unchanged.
     */
    private fun resUpload(res: Int) {
        try {
            val bitmap = BitmapFactory.decodeResource(resources, res)
            val imageFile = File(cacheDir, "img_cold.jpg")
            if (imageFile.exists()) {
                imageFile.delete()
            }
            FileOutputStream(imageFile).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
            }
            // Only reached after the JPEG is fully written, so uploadPath never points to a
            // half-written sample file.
            uploadPath = imageFile.absolutePath
        } catch (_: Exception) {
        }
    }


    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * as registerForActivityResult requires. The Glide request's returned target is not kept, and
     * results are handled only through the listener.
     */
    @SuppressLint("CheckResult")
    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                // Loads the picked URI as a bitmap at the 500 by 500 size requested by submit
                // below.
                Glide.with(this@MainActivity).asBitmap().load(uri)
                    .addListener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide carry on with its default failure
                            // handling. Nothing else happens, so the previous preview and
                            // uploadPath stay.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            resource?.let { bitmap ->
                                val imageFile = File(cacheDir, "img_upload.jpg")
                                FileOutputStream(imageFile).use {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it)
                                }
                                uploadPath = imageFile.absolutePath
                                // View changes are posted with runOnUiThread because this listener
                                // is not assumed to run on the main thread.
                                runOnUiThread {
                                    binding.weightCard.visibility = View.VISIBLE
                                    binding.uploadedPic.setImageBitmap(bitmap)
                                }
                            }
                            // Returning false lets the request finish normally after the file has
                            // been written.
                            return false
                        }
                    })
                    .submit(500, 500)
            }
        }


    /**
     * The success flag is true only when the camera saved an image. The path is read back from
     * preferences, and the re-encoded copy is written to img_upload.jpg while the timestamped
     * capture file stays in cacheDir.
     */
    @SuppressLint("CheckResult")
    private val takePicture =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                // If the preference is missing the path is null, and Glide reports a failed load,
                // so the preview and uploadPath do not change.
                val path = sharedPreferences.getString(KEY_CAM_PATH, null)
                cameraPath = path
                Glide.with(this@MainActivity)
                    .asBitmap()
                    .load(cameraPath)
                    .addListener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            resource?.let { bitmap ->
                                val imageFile = File(cacheDir, "img_upload.jpg")
                                FileOutputStream(imageFile).use {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it)
                                }
                                uploadPath = imageFile.absolutePath
                                runOnUiThread {
                                    binding.weightCard.visibility = View.VISIBLE
                                    binding.uploadedPic.setImageBitmap(bitmap)
                                }
                            }
                            return false
                        }
                    })
                    .submit(500, 500)
            }
        }


    /**
     * Returns true when any blocked word appears anywhere in the text, ignoring case. For example,
     * "A NAKED tree" returns true, while "no clothes" returns false because the pattern is "no
     * cloths".
     */
    internal fun containsItemFromString(inputString: String): Boolean {
        return regex.containsMatchIn(inputString)
    }

    /**
     * Builds the seven styles in display order. Only the first is passed true for isSelected, and
     * the rest use the default of false. Each style pairs a model key with the base prompt that
     * travels with it.
     */
    private fun getStyleList(): List<Style> {
        val styleList = mutableListOf<Style>()
        styleList.add(
            Style(
                R.drawable.anime_main,
                getString(R.string.anime),
                KEY_MODEL_ANY_LORA,
                "anime, masterpiece,good looking,no text,not watermark",
                true
            )
        )
        styleList.add(
            Style(
                R.drawable.photography_main,
                getString(R.string.photography),
                KEY_MODEL_ABSOLUTE_REALITY,
                "masterpiece,realistic,insanely detailed,natural,photo,photorealistic,photography",
            )
        )
        styleList.add(
            Style(
                R.drawable.cyberpunk_main,
                getString(R.string.cyberpunk),
                KEY_DREAM_SHAPER,
                "cyberpunk,hyper realistic, matte painting, unreal engine, 8k in the style of Craig Mullins :: artstation render, hyperreal,neon lighting",
            )
        )
        styleList.add(
            Style(
                R.drawable.horror_main,
                getString(R.string.horror),
                KEY_DREAM_SHAPER,
                "scary, horrifying ,8k resolution",
            )
        )
        styleList.add(
            Style(
                R.drawable.characters_main,
                getString(R.string.characters),
                KEY_DREAM_SHAPER,
                "centered, insanely detailed,hyper realistic, matte painting, unreal engine, 8k in the style of Craig Mullins ::  portrait, artstation render, hyperreal",
            )
        )
        styleList.add(
            Style(
                R.drawable.render_3d_main,
                getString(R.string._3d_render),
                KEY_DREAM_SHAPER,
                "3D render, realistic, stylish,8k",
            )
        )
        styleList.add(
            Style(
                R.drawable.sketch_main,
                getString(R.string.sketch),
                KEY_DREAM_SHAPER,
                "watercolor painting, black and white , mono tone",
            )
        )
        return styleList
    }

    /**
     * Each shake moves the view 15 px left and back over two 150 ms steps, about 300 ms in all.
     * Only animatorSet is started here.
     */
    private fun startAnimation(view: View) {
        isAnimating = true

        val animator1 = ObjectAnimator.ofFloat(view, "translationX", 0f, -15f)
        // Each of the two shake steps lasts 150 ms, so one full shake takes about 300 ms.
        animator1.duration = 150

        val animator2 = ObjectAnimator.ofFloat(view, "translationX", -15f, 0f)
        animator2.duration = 150

        animatorSet = AnimatorSet()
        animatorSet2 = AnimatorSet()

        animatorSet?.playSequentially(animator1, animator2)
        animatorSet2?.playSequentially(animator2, animator1)

        animatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Checked when the shake finishes. If the loop is still on, the starter is posted
                // on the main looper after a 1000 ms pause.
                if (isAnimating) Handler(Looper.getMainLooper()).postDelayed(AnimatorSetStarter(this@MainActivity), 1000)
            }
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })

        animatorSet2?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Same rule as for the first set: the next round is posted 1000 ms later, and only
                // while isAnimating is still true.
                if (isAnimating) Handler(Looper.getMainLooper()).postDelayed(AnimatorSet2Starter(this@MainActivity), 1000)
            }
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })

        animatorSet?.start()
    }

    /**
     * The flag is cleared before end() because ending a running set fires onAnimationEnd. With the
     * flag still true, that callback would schedule another shake. The view argument is not used.
     */
    private fun stopAnimation(view: View) {
        isAnimating = false
        animatorSet?.end()
        animatorSet2?.end()
    }


    /**
     * Runs on the IO dispatcher and posts a multipart form with package, token and password
     * fields. The response is parsed as {"data":{"posts":[{"file_name":...}]}}. For each post,
     * "<file_name>/count.txt" is read, and an InspirationModel holding the text and the
     * Last-Modified time is added. Any failure outside the per-post loop is swallowed, and nothing
     * is handed to the UI.
     */
    private fun getList(token: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val okHttpClient = OkHttpClient()
                val formBody = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                    addFormDataPart("package", "YOUR_APP_PACKAGE")
                    addFormDataPart("token", "d")
                    addFormDataPart("password", "YOUR_SERVER_PASSWORD")
                }.build()
                val request =
                    Request.Builder()
                        .url(postsUrl)
                        .post(formBody).build()
                // execute() blocks until the server answers, which is allowed here because this
                // code runs on the IO dispatcher.
                val response = okHttpClient.newCall(request).execute()
                if (response.isSuccessful) {
                    response.body?.string()?.let {
                        // getJSONObject throws if "data" is missing, and the outer catch then
                        // skips the whole list.
                        val jsonObject = JSONObject(it).getJSONObject("data")
                        jsonObject?.let { data ->
                            val jsonArray = data.getJSONArray("posts")
                            val length = jsonArray.length()
                            for (i in 0 until length) {
                                val jsonObject = jsonArray.getJSONObject(i)
                                // file_name must be an absolute URL base, since "/count.txt" is
                                // appended to it directly. A malformed value throws inside the
                                // per-post try and skips only that post.
                                val fileName = jsonObject.getString("file_name")
                                // Each post folder carries a count.txt with its counter value
                                var conn: HttpURLConnection? = null
                                try {
                                    val url = URL("${fileName}/count.txt")
                                    conn = url.openConnection() as HttpURLConnection
                                    // Only the connect timeout is set, at 60 s. Reading uses the
                                    // connection's default timeout.
                                    conn.connectTimeout = 60000
                                    val inputStream = conn.inputStream
                                    val inputStreamReader = InputStreamReader(inputStream)
                                    val bufferedReader = BufferedReader(inputStreamReader)
                                    var string = ""
                                    var line: String?
                                    while (bufferedReader.readLine().also { line = it } != null) {
                                        string += line
                                    }
                                    bufferedReader.close()
                                    inspirationList.add(
                                        InspirationModel(
                                            fileName, string, conn.lastModified
                                        )
                                    )
                                } catch (io: Exception) {
                                    // A failed post is logged and skipped, and the loop continues
                                    // with the next one.
                                    Log.d("MyTag", io.toString())
                                } finally {
                                    conn?.disconnect()
                                }
                            }
                        }
                        // Newest first by Last-Modified time. sortByDescending is stable, so posts
                        // with equal times keep their fetch order.
                        inspirationList.sortByDescending { model -> model.lastModify }
                        // The list is filled on IO, and InspirationListSetup is only run after
                        // switching to the main dispatcher, once every post has been processed.
                        CoroutineScope(Dispatchers.Main).launch {
                            InspirationListSetup(this@MainActivity).run()
                        }
                    }
                }
                response.close()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Clears the selection on all five ratio buttons. The caller then selects the tapped one.
     */
    private fun resetRatios(binding: ActivityMainBinding) {
        binding.apply {
            ratio11.isSelected = false
            ratio23.isSelected = false
            ratio34.isSelected = false
            ratio32.isSelected = false
            ratio43.isSelected = false
        }
    }

    /**
     * url is the post's file_name, count is the raw text of its count.txt, and lastModify is in
     * epoch millis.
     */
    data class InspirationModel(val url: String, val count: String, val lastModify: Long)

    /**
     * Parcelable so a style can travel as the "STYLE" extra to QueueActivity and come back from
     * InspirationActivity. The constructor must read the fields in the same order writeToParcel
     * writes them: res, three strings, then the flag.
     */
    data class Style(
        val res: Int,
        val styleName: String,
        val model: String,
        val basicPrompt: String,
        var isSelected: Boolean = false
    ) : Parcelable {
        /**
         * The !! checks throw if a string in the parcel is null. Parcels written by writeToParcel
         * below always contain the three non-null strings.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(res)
            parcel.writeString(styleName)
            parcel.writeString(model)
            parcel.writeString(basicPrompt)
            // The boolean is stored as an int, 1 or 0, and read back as != 0.
            parcel.writeInt(if (isSelected) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so the Parcelable framework finds it as the static CREATOR field on Style.
         */
        companion object CREATOR : Parcelable.Creator<Style> {
            override fun createFromParcel(parcel: Parcel): Style {
                return Style(parcel)
            }

            override fun newArray(size: Int): Array<Style?> {
                return arrayOfNulls(size)
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        if (backPressedTime + TIME_INTERVAL > System.currentTimeMillis()) {
            finishAffinity()
        } else {
            Toast.makeText(baseContext, R.string.exit, Toast.LENGTH_SHORT).show()
        }
        backPressedTime = System.currentTimeMillis()
    }

    /**
     * A loaded ad that has not been shown yet, or null. It is set to null as soon as an ad
     * finishes or fails, so each ad is shown at most once.
     */
    var rewardedInterstitialAd: RewardedInterstitialAd? = null
    /**
     * Reset to false at the start of every loadAds call. It becomes true only when the user earns
     * the reward during the current show.
     */
    var isReward = false


    /**
     * Loads asynchronously and only when no ad is held. A generate tap before onAdLoaded arrives
     * takes the on-demand branch of loadAds.
     */
    fun preLoadAds() {
        val adRequest = AdRequest.Builder().build()
        // NO_AD stops preloading here. loadAds() still requests an ad on demand without this check.
        if (AdsVariable.rewarded_interstitial_AI_generate_button != AdsVariable.NO_AD) {
            if (rewardedInterstitialAd == null) RewardedInterstitialAd.load(
                this@MainActivity,
                AdsVariable.rewarded_interstitial_AI_generate_button,
                adRequest,
                object : RewardedInterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: RewardedInterstitialAd) {
                        Log.d(TAG, "Ad was loaded.")
                        rewardedInterstitialAd = ad
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d(TAG, adError.toString())
                        rewardedInterstitialAd = null
                    }
                })
        }
    }

    /**
     * Three outcomes lead to QueueActivity: dismissal after a reward, failure to show and failure
     * to load. Dismissal without a reward only clears the ad and preloads the next one. A blank
     * prompt launches nothing, and a blocked word shows a toast instead.
     */
    private fun loadAds(binding: ActivityMainBinding) {
        // A preloaded ad is shown right away. Otherwise one is loaded on demand and shown as soon
        // as it arrives. Each ad shown must pay its own reward before generation opens.
        isReward = false
        if (rewardedInterstitialAd != null) {

            rewardedInterstitialAd?.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdClicked() {
                        Log.d(TAG, "Ad was clicked.")
                    }

                    override fun onAdDismissedFullScreenContent() {
                        Log.d(TAG, "Ad dismissed fullscreen content.")


                        // isReward is set by the reward listener passed to show() below, so
                        // dismissal launches generation only if a reward was granted during this
                        // show.
                        if (isReward) {
                            // Errors from the consent dialog check are swallowed so that
                            // generation still starts.
                            try {
                                if (ConsentSDK.Builder.dialog.isShowing) {
                                    ConsentSDK.Builder.dialog.dismiss()
                                }
                            } catch (e: Exception) {
                            }
                            // The used ad is dropped and the next one requested before navigation,
                            // so a return to this screen can find a preloaded ad.
                            rewardedInterstitialAd = null
                            preLoadAds()
                            val prompt = binding.promptEditText.text.toString()

                            // A blank prompt ends the flow without any message.
                            if (prompt.isNotBlank()) {
                                if (!containsItemFromString(prompt)) {
                                    startActivity(
                                        Intent(
                                            this@MainActivity, QueueActivity::class.java
                                        ).putExtra(
                                            "STYLE", styleAdapter?.currentStyle
                                        ).putExtra(
                                            "PROMPT", prompt
                                        ).putExtra(
                                            "WIDTH", width
                                        ).putExtra(
                                            "HEIGHT", height
                                        ).putExtra(
                                            "RATIO", ratioString
                                        ).putExtra(
                                            "UPLOAD", uploadPath
                                        ).putExtra(
                                            "STRENGTH", binding.weightSeek.progress / 100f
                                        )
                                    )
                                } else {
                                    Toast.makeText(
                                        this@MainActivity,
                                        getString(R.string.some_of_the_words_are_not_allowed_please_remove_and_try_again),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }

                            }
                        } else {
                            // Without a reward the ad is still used up and replaced, but no
                            // generation starts.
                            rewardedInterstitialAd = null
                            preLoadAds()

                        }
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.e(TAG, "Ad failed to show fullscreen content.")
                        try {
                            if (ConsentSDK.Builder.dialog.isShowing) {
                                ConsentSDK.Builder.dialog.dismiss()
                            }
                        } catch (e: Exception) {
                        }

                        // A show failure is handled like an earned reward, so the generation still
                        // goes ahead.
                        rewardedInterstitialAd = null
                        preLoadAds()

                        val prompt = binding.promptEditText.text.toString()

                        if (prompt.isNotBlank()) {
                            if (!containsItemFromString(prompt)) {
                                startActivity(
                                    Intent(
                                        this@MainActivity, QueueActivity::class.java
                                    ).putExtra(
                                        "STYLE", styleAdapter?.currentStyle
                                    ).putExtra(
                                        "PROMPT", prompt
                                    ).putExtra(
                                        "WIDTH", width
                                    ).putExtra(
                                        "HEIGHT", height
                                    ).putExtra(
                                        "RATIO", ratioString
                                    ).putExtra(
                                        "UPLOAD", uploadPath
                                    ).putExtra(
                                        "STRENGTH", binding.weightSeek.progress / 100f
                                    )
                                )
                            } else {
                                Toast.makeText(
                                    this@MainActivity,
                                    getString(R.string.some_of_the_words_are_not_allowed_please_remove_and_try_again),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }

                    override fun onAdImpression() {
                        Log.d(TAG, "Ad recorded an impression.")
                    }

                    override fun onAdShowedFullScreenContent() {
                        Log.d(TAG, "Ad showed fullscreen content.")
                    }
                }
            // The reward listener flips isReward, and the dismissal callback above reads it.
            rewardedInterstitialAd?.show(this@MainActivity, OnUserEarnedRewardListener { rewardItem ->
                isReward = true
                Log.d(TAG, "onUserEarnedReward: ${rewardItem.amount}")

            })

        } else {

            // No ad is held here, so one is loaded now and shown as soon as it arrives.
            val adRequest = AdRequest.Builder().build()
            RewardedInterstitialAd.load(
                this@MainActivity,
                AdsVariable.rewarded_interstitial_AI_generate_button,
                adRequest,
                object : RewardedInterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: RewardedInterstitialAd) {
                        Log.d(TAG, "Ad was loaded.")
                        rewardedInterstitialAd = ad

                        // The full-screen callback for an on-demand ad is an
                        // AdLoadedFullScreenCallback built from this activity and the binding, not
                        // the inline object used above.
                        rewardedInterstitialAd?.fullScreenContentCallback =
                            AdLoadedFullScreenCallback(this@MainActivity, binding)

                        rewardedInterstitialAd?.show(this@MainActivity, OnUserEarnedRewardListener { rewardItem ->
                            isReward = true
                            Log.d(TAG, "onUserEarnedReward: ${rewardItem.amount}")
            
                        })
                    }

                    // A load failure leads to generation as well, after clearing the ad and
                    // starting a new preload. The consent dialog is only dismissed after the
                    // launch attempt.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d(TAG, adError.toString())
                        rewardedInterstitialAd = null
                        preLoadAds()

                        val prompt = binding.promptEditText.text.toString()

                        if (prompt.isNotBlank()) {
                            if (!containsItemFromString(prompt)) {
                                startActivity(
                                    Intent(
                                        this@MainActivity, QueueActivity::class.java
                                    ).putExtra(
                                        "STYLE", styleAdapter?.currentStyle
                                    ).putExtra(
                                        "PROMPT", prompt
                                    ).putExtra(
                                        "WIDTH", width
                                    ).putExtra(
                                        "HEIGHT", height
                                    ).putExtra(
                                        "RATIO", ratioString
                                    ).putExtra(
                                        "UPLOAD", uploadPath
                                    ).putExtra(
                                        "STRENGTH", binding.weightSeek.progress / 100f
                                    )
                                )
                            } else {
                                Toast.makeText(
                                    this@MainActivity,
                                    getString(R.string.some_of_the_words_are_not_allowed_please_remove_and_try_again),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                        try {
                            if (ConsentSDK.Builder.dialog.isShowing) {
                                ConsentSDK.Builder.dialog.dismiss()
                            }
                        } catch (e: Exception) {
                        }
                    }
                })
        }
    }

    /**
     * Filled by getList on the IO dispatcher and sorted newest first before InspirationListSetup
     * is run.
     */
    val inspirationList = mutableListOf<InspirationModel>()


    /**
     * Handles the result from the inspiration screen. Only RESULT_OK with data is acted on. A
     * returned prompt replaces the text, which also marks generate selected through
     * doAfterTextChanged, and a returned style becomes the adapter's current style.
     */
    val inspirationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data
                data?.let {
                    it.getStringExtra(InspirationActivity.KEY_PROMPT_DATA)?.let {
                        binding.promptEditText.setText(it)
                    }
                    it.getParcelableExtra<Style>(InspirationActivity.KEY_STYLE_DATA)?.let {
                        styleAdapter?.currentStyle = it
                    }
                    // Posted so the scroll runs after the layout pass caused by the new text.
                    binding.generate.post {
                        binding.scroll.scrollTo(0, 0)
                    }
                    // Starts the shake on the generate layout. It repeats every round plus 1 s
                    // until the next generate tap calls stopAnimation.
                    startAnimation(binding.generateLay)
                }
            }
        }
}
