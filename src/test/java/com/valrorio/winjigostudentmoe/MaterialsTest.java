/*
 * Opens a session's materials screen for a signed-in user and checks each material's row and the
 * screen a tap starts. A row is found by measuring the list at 480 pixels wide and the current
 * height, then taking the child whose text begins with the title. The large default height lays
 * rows out together, and some tests lower it to 800 so rows scroll off and get recycled. Taps
 * click the row's action and return the next started intent, whose component, extras or data are
 * asserted. Other tests cover download progress and reuse, expanding descriptions, recycled rows
 * during scrolling, and offline saving.
 */
package com.valrorio.winjigostudentmoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valrorio.winjigostudentmoe.domain.controllers.RestClient;
import com.valrorio.winjigostudentmoe.domain.models.materials.Material;
import com.valrorio.winjigostudentmoe.presention.ui.activities.MaterialsActivity;
import com.valrorio.winjigostudentmoe.presention.ui.activities.QuestionsStartActivity;
import com.valrorio.winjigostudentmoe.presention.ui.activities.ViewPostActivity;
import com.valrorio.winjigostudentmoe.presention.ui.adapters.MaterialsAdapter;
import com.valrorio.winjigostudentmoe.utils.ConstantsKeys;
import com.valrorio.winjigostudentmoe.utils.NotificationRouter;
import com.valrorio.winjigostudentmoe.utils.OfflineUtils;
import com.valrorio.winjigostudentmoe.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class MaterialsTest extends ServerTest {
    private static final String FILE = "Worksheet: linear equations";
    private MaterialsActivity activity;
    private RecyclerView list;
    private int height = 10000;

    private void openSession(String user, String password) throws Exception {
        signIn(user, password);
        open(new Intent().putExtra(ConstantsKeys.COURSE_ID_KEY, 101).putExtra(ConstantsKeys.SESSION_ID_KEY, "s1"));
    }

    private void open(Intent intent) throws Exception {
        activity = Robolectric.buildActivity(MaterialsActivity.class, intent).setup().get();
        list = viewsOf(activity.getWindow().getDecorView(), RecyclerView.class).get(0);
        // 19 is the item count once the session's list has loaded; waiting for it keeps row
        // lookups from seeing a partial list.
        waitUntil(() -> list.getAdapter().getItemCount() == 19);
    }

    /**
     * The material's row as laid out on a screen of the test's height; null when off screen.
     */
    private View row(String title) {
        // Laid out on every call, so the result follows the current height and scroll position.
        layOut();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The title must be the whole first line, so a title that is a prefix of another does
            // not match.
            if (screenText(list.getChildAt(i)).startsWith(title + "\n")) return list.getChildAt(i);
        }
        return null;
    }

    private void layOut() {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, height);
    }

    private Intent tap(String title) throws Exception {
        // An off-screen row is null here and the call throws, so callers only tap rows laid out at
        // the current height.
        row(title).findViewById(R.id.textViewDownload).performClick();
        Intent[] next = new Intent[1];
        // The one-slot array lets the lambda hand the started intent out of the wait.
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static int icon(View row) {
        // Compares the resource id the drawable was created from, which tells the quiz icon from
        // the file icon.
        return shadowOf(((ImageView) row.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void sessionMaterialsShowAndOpenByType() throws Exception {
        openSession("sara", "learn2026");
        layOut();
        String screen = screenText(list);
        assertTrue(screen, screen.startsWith("Practice: solving for x\nDec 20, 2026 10:30\nOpen\nQuiz: linear equations\n20 min\nOpen\n"));
        assertTrue(screen, screen.contains("Where do we use equations?\nOpen for comments\nOpen\n"));
        assertTrue(screen, screen.contains("Graphing tool\nGraphLab\nNo due date\nOpen\nNafham lesson\nOpen\n"));
        assertTrue(screen, screen.contains("Unit check\nPractice\nOpen\nLibrary reading\nShared resource\n"));
        assertEquals(R.drawable.ic_quiz, icon(row("Quiz: linear equations")));
        assertEquals(R.drawable.ic_file, icon(row(FILE)));

        // An assessment opens the start screen with the course, session and material ids.
        Intent assessment = tap("Practice: solving for x");
        assertEquals(QuestionsStartActivity.class.getName(), assessment.getComponent().getClassName());
        assertEquals(101, assessment.getIntExtra(ConstantsKeys.COURSE_ID_KEY, 0));
        assertEquals("s1", assessment.getStringExtra(ConstantsKeys.SESSION_ID_KEY));
        assertEquals("m1", assessment.getStringExtra(ConstantsKeys.MATERIAL_ID_KEY));
        // A post opens the post screen, with the course id passed as text under the space key.
        Intent post = tap("Where do we use equations?");
        assertEquals(ViewPostActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("101", post.getStringExtra(ConstantsKeys.SPACE_ID_KEY));
        assertEquals("m7", post.getStringExtra(ConstantsKeys.POST_ID_KEY));
        assertEquals("https://school.example/links/equations", tap("Equations explained").getDataString());
        assertEquals("https://school.example/polls/p6", tap("Which method do you prefer?").getDataString());
        // A tool material opens a login address on the local test server built from its material
        // id.
        assertEquals("http://127.0.0.1:8089/LTILogin/LoadLTIToolByMaterialId?materialId=m12", tap("Graphing tool").getDataString());

        // Tapping the survey must also mark it seen, which a fresh request for the session's
        // materials confirms at index 3.
        assertEquals("https://school.example/surveys/lesson-s1", tap("How was this lesson?").getDataString());
        List<Material> seen = RestClient.getInstance(activity).getApis().getMaterials("WinjigoStudent", Member.getInstance().getAuthorization(), 3, "school-1", 101, "s1").execute().body();
        assertTrue(seen.get(3).realmGet$isMaterialSeenByCurrentUser());
    }

    @Test
    public void fileFromNotificationDownloadsWithProgressThenOpens() throws Exception {
        signIn("sara", "learn2026");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The notification route starts the materials screen with a material id; that started
        // intent is then opened.
        NotificationRouter.navigateToMaterials(home, 101, "s1", "m3");
        open(shadowOf(home).getNextStartedActivity());
        // At 800 pixels the file row at position 18 is found only if the screen scrolled to the
        // notified material.
        height = 800;
        assertTrue(screenText(row(FILE)).endsWith("\nDownload\n"));

        MaterialsAdapter adapter = (MaterialsAdapter) list.getAdapter();
        // Progress for position 18 shows in that row as a percentage; 0 resets it before the real
        // download.
        adapter.onDownloadProgress(18, 45);
        assertTrue(screenText(row(FILE)).endsWith("\n45 %\n"));
        adapter.onDownloadProgress(18, 0);
        List<Integer> changed = new ArrayList<>();
        // Registered after the manual updates, so it records only the changes caused by the
        // download.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                changed.add(positionStart);
            }
        });

        Intent opened = tap(FILE);
        // The downloaded file opens through the app's file provider under the session and material
        // ids.
        assertEquals("content://com.valrorio.winjigostudentmoe.fileprovider/materials/s1/m3", opened.getDataString());
        assertTrue(changed.contains(18));
        assertTrue(new String(Files.readAllBytes(Paths.get(Utils.getMaterialFilePath("s1", "m3")))).startsWith("Worksheet: linear equations\n1. Solve 2x + 3 = 11\n"));
        assertTrue(screenText(row(FILE)).endsWith("\nOpen\n"));
        changed.clear();
        // The second tap opens the same file with no row change, so a downloaded file is not
        // fetched again.
        assertEquals(opened.getData(), tap(FILE).getData());
        assertTrue(changed.isEmpty());
    }

    @Test
    public void rowTapsExpandLongDescriptionsAndFlagUnsupportedTypes() throws Exception {
        openSession("sara", "learn2026");
        View link = row("Equations explained");
        // A long description is cut with an ellipsis and Show more; each row tap toggles the full
        // text, and no toast appears.
        assertTrue(screenText(link).contains("with worke… Show more\n"));
        link.performClick();
        assertTrue(screenText(link).contains("common mistakes to avoid. Show less\n"));
        link.performClick();
        assertTrue(screenText(link).contains("with worke… Show more\n"));
        assertNull(ShadowToast.getTextOfLatestToast());

        View unknown = row("Whiteboard notes");
        // An unknown type shows only its title, and a tap shows a toast instead of opening
        // anything.
        assertEquals("Whiteboard notes\n", screenText(unknown));
        unknown.performClick();
        assertEquals("This material can't be opened in the app.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scrolledRowsShowOnlyTheirOwnLabelDateAndDownload() throws Exception {
        openSession("sara", "learn2026");
        height = 800;
        RecyclerView.Adapter adapter = list.getAdapter();
        // The list moves twelve steps of 400 pixels down, then twelve back. At each step every
        // visible child is compared with a fresh holder bound to its position, so a recycled row
        // keeping another row's label, date or download listener fails.
        for (int step = 0; step < 24; step++) {
            layOut();
            for (int i = 0; i < list.getChildCount(); i++) {
                View shown = list.getChildAt(i);
                RecyclerView.ViewHolder fresh = adapter.createViewHolder(list, 0);
                adapter.bindViewHolder(fresh, list.getChildAdapterPosition(shown));
                assertEquals(screenText(fresh.itemView), screenText(shown));
                assertEquals(fresh.itemView.findViewById(R.id.ic_download).hasOnClickListeners(), shown.findViewById(R.id.ic_download).hasOnClickListeners());
            }
            list.scrollBy(0, step < 12 ? 400 : -400);
        }
    }

    @Test
    public void activityWithoutAnAssessmentTypeShowsUntimed() throws Exception {
        openSession("sara", "learn2026");
        // Activity JSON with no assessment type and no due date.
        Material untyped = new Gson().fromJson("{\"materialId\":\"m0\",\"title\":\"Warm-up\",\"materialType\":\"activity\"}", Material.class);
        // Built directly so one untyped material is bound without the server's list.
        RecyclerView.Adapter adapter = new MaterialsAdapter(activity, "s1", List.of(untyped), activity, activity, false, true);
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);
        assertEquals("Warm-up\nNo due date\nOpen\n", screenText(row.itemView));
    }

    @Test
    public void downloadIconShowsOnlyInOfflineMode() throws Exception {
        openSession("sara", "learn2026");
        // The offline icon shows for the practice activity but not the quiz, and for neither row
        // under the second account.
        assertEquals(View.VISIBLE, row("Practice: solving for x").findViewById(R.id.ic_download).getVisibility());
        assertEquals(View.GONE, row("Quiz: linear equations").findViewById(R.id.ic_download).getVisibility());

        openSession("omar", "office2026");
        assertEquals(View.GONE, row("Practice: solving for x").findViewById(R.id.ic_download).getVisibility());
    }

    /**
     * The download goes through the server's assessment endpoint.
     */
    @Test
    public void activityIsSavedForOfflineUse() throws Exception {
        openSession("sara", "learn2026");
        // Not downloaded at first, so the final check shows that the click saved it.
        assertFalse(OfflineUtils.isAssessmentDownloaded("s1", "m1"));
        row("Practice: solving for x").findViewById(R.id.ic_download).performClick();
        waitUntil(() -> screenText(activity.getWindow().getDecorView()).contains("Saved for offline use"));
        assertTrue(OfflineUtils.isAssessmentDownloaded("s1", "m1"));
    }
}
