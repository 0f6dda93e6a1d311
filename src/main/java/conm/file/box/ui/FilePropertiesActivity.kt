/*
 * Shows the properties of a single FileData passed in the "file_data" intent extra: a cover image
 * chosen by its type, plus name, location, size and date. Delete, open and uninstall buttons each
 * hand off to a FilePropertiesClickListener. A package-removed broadcast receiver is registered in
 * onCreate and unregistered in onDestroy. onPackageRemoved is an EventBus subscriber that closes
 * the screen, returning the file data, when the removed package is this file's own.
 */
package conm.file.box.ui

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import app.eventbus.SubscriberActivity
import app.filebox.action.FilePropertiesClickListener
import com.bumptech.glide.Glide
import com.file.manager.toolbox.spfiles.R
import databinding.ActivityPropertiesBinding
import org.greenrobot.eventbus.Subscribe
import events.PackageRemovedEvent
import events.PackageRemovedReceiver
import fileutil.FormatUtils
import files.FileData
import java.util.Locale
import app.installation.VersatileHolder
import utils.ActivityUtils

class FilePropertiesActivity : SubscriberActivity() {

    lateinit var binding: ActivityPropertiesBinding

    var fileData: FileData? = null

    private val packageRemovedReceiver = PackageRemovedReceiver()

    private val loadingState = MutableLiveData(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPropertiesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ActivityUtils.fitStatusBar(this, binding.containerNavi)

        VersatileHolder.forView(binding.containerContent).apply {
            setCornerRadii(floatArrayOf(20f, 20f, 0f, 0f))
            setBackgroundColorRes(R.color.white)
        }

        VersatileHolder.forView(binding.btnOpenFile).apply {
            setCornerRadius(24f)
            setStrokeWidthOneDp()
            setStrokeColor("#FF9393")
        }

        VersatileHolder.forView(binding.btnUninstall).apply {
            setCornerRadius(24f)
            setStrokeWidthOneDp()
            setStrokeColor("#FF9393")
        }

        loadingState.observe(this) { isLoading ->
            binding.loadingView.isVisible = isLoading
        }

        // as? gives null both when the extra is absent and when it is not a FileData, and either
        // case ends the activity.
        fileData = intent.getSerializableExtra("file_data") as? FileData

        if (fileData == null) {
            finish()
        } else {
            // The when has no else branch, so any type string not listed leaves the cover image as
            // the layout set it.
            when (fileData!!.type) {
                "unknown" -> binding.ivFileCover.setImageResource(R.drawable.iv_file_unknown)
                "Images" -> {
                    Glide.with(this)
                        .load(fileData!!.path)
                        .placeholder(R.drawable.iv_category_image)
                        .into(binding.ivFileCover)
                }
                "Apps" -> binding.ivFileCover.setImageDrawable(fileData!!.loadApkIcon(this, null))
                "Video" -> {
                    Glide.with(this)
                        .load(fileData!!.path)
                        .placeholder(R.drawable.iv_category_video)
                        .into(binding.ivFileCover)
                }
                "Audio" -> binding.ivFileCover.setImageResource(R.drawable.iv_category_audio)
                "Document" -> binding.ivFileCover.setImageResource(R.drawable.iv_category_document)
                "Zip" -> binding.ivFileCover.setImageResource(R.drawable.iv_category_zip)
            }

            // Exactly one of the two containers is shown: uninstall for "Apps", delete for every
            // other type.
            binding.containerDelete.isVisible = fileData!!.type != "Apps"
            binding.containerUninstall.isVisible = fileData!!.type == "Apps"

            val path = fileData!!.path

            binding.tvFileName.text = fileData!!.name
            // Drops the first character and turns the separators into bullets, so
            // "/storage/emulated/0/a.txt" becomes "storage • emulated • 0 • a.txt".
            binding.tvFileLocation.text = path.substring(1, path.length).replace("/", " \u2022 ")
            binding.tvSize.text = FormatUtils.formatFileSize(fileData!!.size)
            binding.tvDate.text = FormatUtils.formatDate(fileData!!.date, Locale.ENGLISH)
        }

        binding.ivBack.setOnClickListener {
            // Back returns RESULT_OK with no data, unlike onPackageRemoved, which attaches the
            // file data.
            setResult(RESULT_OK)
            finish()
        }

        binding.loadingView.setOnClickListener {
            // Swallow clicks on the loading overlay
        }

        binding.btnDelete.setOnClickListener {
            delete()
        }

        binding.btnOpenFile.setOnClickListener {
            viewFile()
        }

        binding.btnUninstall.setOnClickListener {
            uninstall()
        }

        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            // PACKAGE_REMOVED broadcasts carry a package: data URI, and without this scheme the
            // filter would not match them.
            addDataScheme("package")
        }

        // Registration still runs when onCreate has already called finish(), so the unregister in
        // onDestroy always has a matching registration.
        registerReceiver(packageRemovedReceiver, filter)
    }

    override fun onDestroy() {
        super.onDestroy()

        unregisterReceiver(packageRemovedReceiver)
    }

    @Subscribe
    fun onPackageRemoved(event: PackageRemovedEvent) {
        // Files that are not apps presumably have no packageName, and a null value never matches
        // the event.
        val packageName = fileData?.packageName
        if (packageName != null && packageName == event.packageName) {
            setResult(RESULT_OK, Intent().apply {
                putExtra("result_file_data", fileData)
            })
            // The activity closes only when this file's own package was removed.
            finish()
        }
    }

    /**
     * Each action builds a fresh listener with a distinct integer (1, 2 or 3) and the button it
     * belongs to, then clicks it directly.
     */
    fun delete() = FilePropertiesClickListener(this, 1).onClick(binding.btnDelete)

    fun viewFile() = FilePropertiesClickListener(this, 2).onClick(binding.btnOpenFile)

    fun uninstall() = FilePropertiesClickListener(this, 3).onClick(binding.btnUninstall)

    companion object {
        private const val INITIAL_STATE: Int = 0
    }
}
