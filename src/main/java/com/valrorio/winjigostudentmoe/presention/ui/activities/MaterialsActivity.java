/*
 * Lists the materials of one session of a course and opens each according to its type. onCreate
 * loads the list into an ArrayList the adapter reads, and the adapter, given this activity as both
 * callbacks, reports taps back. Files and videos with a download url live under a path built from
 * session and material id. An existing file opens at once; a missing one is downloaded on a worker
 * thread that reports progress to its row and opens the file when done.
 */
package com.valrorio.winjigostudentmoe.presention.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.winjigostudentmoe.Member;
import com.valrorio.winjigostudentmoe.R;
import com.valrorio.winjigostudentmoe.domain.controllers.Apis;
import com.valrorio.winjigostudentmoe.domain.controllers.RestClient;
import com.valrorio.winjigostudentmoe.domain.controllers.communicator.ListItemDownloadClickCallback;
import com.valrorio.winjigostudentmoe.domain.controllers.communicator.OnDownloadMaterialCallback;
import com.valrorio.winjigostudentmoe.domain.models.materials.Material;
import com.valrorio.winjigostudentmoe.presention.ui.adapters.MaterialsAdapter;
import com.valrorio.winjigostudentmoe.utils.ConstantsKeys;
import com.valrorio.winjigostudentmoe.utils.OfflineUtils;
import com.valrorio.winjigostudentmoe.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * A session's materials. Each opens by its type: web pages and polls by their url, the LTI tool
 * by its material id, files and videos once downloaded, assessments in QuestionsStartActivity and
 * discussions in ViewPostActivity. Opened with a material id, the list scrolls to that material.
 */
public class MaterialsActivity extends BaseActivity implements ListItemDownloadClickCallback, OnDownloadMaterialCallback {
    /**
     * Sent as the first argument of every request here.
     */
    private static final String APP = "WinjigoStudent";
    private final List<Material> materials = new ArrayList<>();
    /**
     * From COURSE_ID_KEY, 0 when absent; used in requests and passed on as a discussion's space
     * id.
     */
    private int courseId;
    /**
     * Part of each local file path, and handed to the adapter and the offline store.
     */
    private String sessionId;
    private MaterialsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setGenericContentView(getString(R.string.title_materials));
        courseId = getIntent().getIntExtra(ConstantsKeys.COURSE_ID_KEY, 0);
        sessionId = getIntent().getStringExtra(ConstantsKeys.SESSION_ID_KEY);
        adapter = new MaterialsAdapter(this, sessionId, materials, this, this, false, true);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ((ViewGroup) findViewById(R.id.container)).addView(list);

        request(apis().getMaterials(APP, Member.getInstance().getAuthorization(), Member.getUserInfo().roleId, Member.getUserInfo().schoolId, courseId, sessionId), items -> {
            materials.clear();
            materials.addAll(items);
            adapter.notifyDataSetChanged();
            // Read after the list arrives, since the position is only known then. If several items
            // match, the last one wins; without MATERIAL_ID_KEY, equals(null) is false for every
            // item and the list stays at the top.
            String materialId = getIntent().getStringExtra(ConstantsKeys.MATERIAL_ID_KEY);
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).realmGet$materialId().equals(materialId)) list.scrollToPosition(i);
            }
        });
    }

    /**
     * Looked up on each call rather than kept in a field.
     */
    private Apis apis() {
        return RestClient.getInstance(this).getApis();
    }

    @Override
    public void onItemDownloadClickListener(Material material, int position) {
        switch (material.realmGet$materialType()) {
            case ConstantsKeys.MATERIAL_TYPE_FILE:
            case ConstantsKeys.MATERIAL_TYPE_VIDEO:
                // With no download url the material is handed to whatever app handles its url and
                // is never stored on the device.
                if (material.realmGet$downloadUrl() == null || material.realmGet$downloadUrl().isEmpty()) {
                    view(Uri.parse(material.realmGet$url()));
                } else {
                    // The path is the same on every tap, so a file downloaded once opens from disk
                    // afterwards.
                    File file = new File(Utils.getMaterialFilePath(sessionId, material.realmGet$materialId()));
                    if (file.exists()) openFile(file);
                    else download(material, position, file);
                }
                break;
            case ConstantsKeys.MATERIAL_TYPE_ACTIVITY:
            case ConstantsKeys.MATERIAL_TYPE_QUIZ:
            case ConstantsKeys.MATERIAL_TYPE_IN_CLASS_ACTIVITY:
            case ConstantsKeys.MATERIAL_TYPE_CMI:
                startActivity(new Intent(this, QuestionsStartActivity.class)
                        .putExtra(ConstantsKeys.COURSE_ID_KEY, courseId)
                        .putExtra(ConstantsKeys.SESSION_ID_KEY, sessionId)
                        .putExtra(ConstantsKeys.MATERIAL_ID_KEY, material.realmGet$materialId()));
                break;
            case ConstantsKeys.MATERIAL_TYPE_LTITOOL:
                // The link is resolved against base_url as a relative reference: by java.net.URI
                // rules it replaces the last path segment of base_url unless that ends in a slash,
                // and the material id follows LTI_URL_PREFIX.
                view(Uri.parse(URI.create(getString(R.string.base_url))
                        .resolve(ConstantsKeys.LTI_URL_PREFIX + material.realmGet$materialId()).toString()));
                break;
            default:
                // Any other type opens its url directly.
                view(Uri.parse(material.realmGet$url()));
        }
    }

    /**
     * Discussions open their post's comments; the discussion's space is its course.
     */
    @Override
    public void onListItemClickListener(Material material) {
        startActivity(new Intent(this, ViewPostActivity.class)
                .putExtra(ConstantsKeys.SPACE_ID_KEY, String.valueOf(courseId))
                .putExtra(ConstantsKeys.POST_ID_KEY, material.realmGet$materialId()));
    }

    /**
     * Keeps an activity's assessment on the device for offline use.
     */
    @Override
    public void onDownloadMaterialCallback(Material material) {
        // Stored under the session and material id the download came from.
        request(apis().getAssessment(APP, Member.getInstance().getAuthorization(), Member.getUserInfo().roleId, Member.getUserInfo().schoolId, courseId, material.realmGet$materialId()), assessment -> {
            OfflineUtils.saveAssessment(sessionId, material.realmGet$materialId(), assessment);
            showRetrySnackBar(getString(R.string.msg_assessment_saved_offline), null);
        });
    }

    /**
     * Tells the server the user has seen the survey, then opens it.
     */
    public void setMaterialSeen(Material material) {
        request(apis().setMaterialSeen(APP, Member.getInstance().getAuthorization(), Member.getUserInfo().roleId, Member.getUserInfo().schoolId, courseId, material.realmGet$materialId()), done -> {
            // Marked seen locally only after the server accepts, then the url opens.
            material.realmSet$isMaterialSeenByCurrentUser(true);
            view(Uri.parse(material.realmGet$url()));
        });
    }

    public void openPoll(Material material) {
        view(Uri.parse(material.realmGet$url()));
    }

    /**
     * Writes the file off the main thread, showing its progress on the material's row, then opens
     * it. A download that breaks off leaves no file behind.
     */
    private void download(Material material, int position, File file) {
        request(apis().downloadMaterial(APP, Member.getInstance().getAuthorization(), Member.getUserInfo().roleId, Member.getUserInfo().schoolId, material.realmGet$downloadUrl()), body -> new Thread(() -> {
            // Creates the session's folder the first time one of its files is saved.
            file.getParentFile().mkdirs();
            // try-with-resources closes the output file, the stream and the response body, even
            // when a read fails.
            try (ResponseBody source = body; InputStream in = source.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                    done += read;
                    // Percent of the body written so far: after 4096 of 16384 bytes it is 4096 *
                    // 100 / 16384 = 25. Multiplying before dividing keeps whole percents in long
                    // arithmetic.
                    int progress = (int) (done * 100 / source.contentLength());
                    // The adapter touches views, so each value is posted to the main thread.
                    runOnUiThread(() -> adapter.onDownloadProgress(position, progress));
                }
            } catch (IOException e) {
                // A half-written file would pass the exists check on the next tap, so it is
                // removed; the row resets to 0 and the snackbar retries the same download.
                file.delete();
                runOnUiThread(() -> {
                    adapter.onDownloadProgress(position, 0);
                    showConnectionSnackBar(v -> download(material, position, file));
                });
                return;
            }
            // Reached only after the stream ended without error.
            runOnUiThread(() -> openFile(file));
        }).start());
    }

    private void openFile(File file) {
        // The file is shared through the FileProvider whose authority is the package name plus
        // ".fileprovider"; the read grant lets the viewing app open it.
        startActivity(new Intent(Intent.ACTION_VIEW)
                .setData(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    private void view(Uri uri) {
        // startActivity throws ActivityNotFoundException when no app handles the uri.
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
