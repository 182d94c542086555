/*
 * Runs the app on the host. main starts a BackendServer, seeds it from a file if one is given,
 * sets backend.url to its URL and runs Device through JUnitCore. Device keeps its own back stack
 * of Robolectric activity controllers and a map of running services, reads commands from standard
 * input and prints the screen after each. After every command, settle() idles the main looper and
 * background threads, then turns what the app recorded under Robolectric into lifecycle calls:
 * started or finished activities, Up requests caught by UpArrow, and started or stopped services.
 * Messages gather in notes until screen() prints and clears them.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.*;
import android.location.*;
import android.net.Uri;
import android.os.*;
import android.provider.MediaStore;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.widget.*;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.*;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import server.BackendServer;

/**
 * The start command: the host's part of running the app. Starts the backend stand-in, boots the app
 * under Robolectric from its manifest and lets a person drive it with typed lines on standard input
 * (see the README). Host code, not a test: {@link Device} runs through JUnitCore only so that the app
 * is loaded by Robolectric's sandbox.
 */
public class Start {

    /**
     * The server starts and is seeded before backend.url is set and before Device runs, so the URL
     * is in place from the app's first start.
     */
    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false"); // as the tests run
        System.setProperty("robolectric.useRealDrawTraversals", "true"); // frames drawn after each change, as a device draws them (pre-draw listeners, animations)
        BackendServer server = BackendServer.start();
        try {
            if (args.length > 0) server.seed(new File(args[0])); // the seed file named on the command line
            System.setProperty("backend.url", server.url());
            // JUnitCore runs Device.run as its one test. Any exception there becomes a failure
            // whose stack is printed, and the exit code is then 1.
            Result result = new JUnitCore().run(Device.class);
            for (Failure failure : result.getFailures()) failure.getException().printStackTrace();
            System.exit(result.wasSuccessful() ? 0 : 1);
        } finally {
            server.stop();
        }
    }

    /** The device's microphone: a recording is a file of silence, a byte a millisecond, that the speaker plays as long. */
    @org.robolectric.annotation.Implements(android.media.MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        /**
         * Uptime at start; stop() measures the recording against it.
         */
        long started;

        @Override
        @org.robolectric.annotation.Implementation
        protected void start() {
            super.start();
            started = SystemClock.uptimeMillis();
        }

        @Override
        @org.robolectric.annotation.Implementation
        protected void stop() {
            super.stop();
            // uptimeMillis is Robolectric's clock, which moves when the main looper is idled
            // forward. Recording, then "wait 2", then stopping gives 2000 ms and a 2000-byte file.
            int millis = (int) (SystemClock.uptimeMillis() - started);
            try {
                Files.write(Paths.get(getOutputPath()), new byte[millis]);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // Registering the path with ShadowMediaPlayer gives a MediaPlayer opened on that file
            // a duration of millis and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(getOutputPath()), new ShadowMediaPlayer.MediaInfo(millis, 0));
        }
    }

    /** The Up arrow: Robolectric leaves Activity.navigateUpTo undone; the device takes the request and carries it out (Device.navigateUp). */
    @org.robolectric.annotation.Implements(Activity.class)
    public static class UpArrow extends ShadowActivity {
        /**
         * Static because Robolectric makes its own shadow per activity; settle() reads and clears
         * them after each idle.
         */
        static Activity from;
        static Intent to;

        @org.robolectric.annotation.Implementation
        protected boolean navigateUpTo(Intent upIntent) {
            from = realActivity;
            to = upIntent;
            // Returning true reports the Up as handled, so the calling activity carries on as
            // after a real navigateUpTo.
            return true;
        }
    }

    /** A gallery picture read through the media store: decoded from its file as a device does (Robolectric's is a blank 100x100 bitmap). */
    @org.robolectric.annotation.Implements(MediaStore.Images.Media.class)
    public static class MediaStoreImages {
        @org.robolectric.annotation.Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // Decoded with a software allocator, so the pixels sit in ordinary memory where a
            // software Canvas can draw them and code can read them.
            return ImageDecoder.decodeBitmap(ImageDecoder.createSource(resolver, uri), (decoder, info, source) -> decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE));
        }
    }

    /** The device: runs the app's activities and services and answers the typed commands. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(shadows = {Microphone.class, shadows.ShadowPdfDocument.class, UpArrow.class, MediaStoreImages.class}) // the PDF writer is native on a device
    public static class Device {
        /** An activity on the back stack, with the intent it was started for a result with, if any. */
        static class Entry {
            ActivityController<? extends Activity> controller;
            /**
             * The entry that was on top when this one started; finish() hands the result back to
             * it only while it is still on the stack.
             */
            Entry caller;
            /**
             * The request intent kept from startActivityForResult, since receiveResult finds the
             * request code through it; null for a plain start.
             */
            Intent forResult;
            /**
             * Set when an intent went outside the app and waits for a result; photo() answers it
             * and clears it.
             */
            ShadowActivity.IntentForResult pending; // a camera/gallery request of this activity
            Activity activity() { return controller.get(); }
        }

        // Bottom first, so the last element is the activity shown; startActivity appends and
        // finish() removes.
        final List<Entry> stack = new ArrayList<>();
        // Keyed by the service's class name, so there is one instance per service class, as
        // startService and the stop loop in settle() expect.
        final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
        // Messages gathered between screens; screen() prints them first and empties the buffer.
        final StringBuilder notes = new StringBuilder();
        Application app;
        // The toast printed last time, so screen() can mark a toast that is still the latest one
        // as old.
        Toast lastToast;
        // The permission request grant() answered last, so a later grant does not deliver the same
        // answer twice.
        ShadowActivity.PermissionsRequest answered;
        // Start ids handed to onStartCommand count up across all services: 1, 2, 3 and on.
        int startIds;

        @Test
        public void run() throws Exception {
            app = RuntimeEnvironment.getApplication();
            // One shared storage, as on a device: the public folders (Pictures, Download) lie in it.
            ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
            installDeviceApps();
            // The app starts from its launcher intent, as from the home screen, with no caller.
            startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null);
            settle();
            System.out.print(screen());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                // Blank lines and lines starting with # are skipped, so a commented script can be
                // piped in. quit, exit or the end of input stop the loop.
                if (line.isEmpty() || line.startsWith("#")) continue;
                if (line.equals("quit") || line.equals("exit")) break;
                System.out.println("> " + line);
                // An error stays within its command: it is written to notes with its chain of
                // causes, and the next line is read.
                try {
                    command(line);
                    settle();
                } catch (Throwable e) {
                    notes.append("error: ").append(e).append('\n');
                    for (Throwable c = e.getCause(); c != null; c = c.getCause()) notes.append("  cause: ").append(c).append('\n');
                }
                // When the last activity has finished, only the notes are printed, since screen()
                // needs a top activity.
                if (!stack.isEmpty()) System.out.print(screen());
                else { System.out.print(notes + "(no activity left; restart opens the app again)\n"); notes.setLength(0); }
            }
        }

        void command(String line) throws Exception {
            // The line splits into a command word and arg, and arg again into a first word and
            // rest. "type editText_amount 12 50" gives two[0] "editText_amount" and rest "12 50",
            // so typed text may hold spaces.
            String[] w = line.split("\\s+", 2);
            String arg = w.length > 1 ? w[1] : "";
            String[] two = arg.split("\\s+", 2);
            String rest = two.length > 1 ? two[1] : "";
            switch (w[0]) {
                case "screen": break;
                case "tap": tap(arg, false); break;
                case "long": tap(arg, true); break;
                // A - in place of the id fills the first text field of the topmost window, such as
                // a dialog's field without an id.
                case "type": ((TextView) (two[0].equals("-") ? firstEditText(windows().get(windows().size() - 1)) : view(two[0]))).setText(rest); break;
                case "ime": {
                    TextView v = (TextView) view(arg);
                    // The field's own IME action is sent, or Done when the layout sets none, as a
                    // keyboard's action key would send it.
                    int action = v.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                    v.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
                    break;
                }
                case "back": back(); break;
                case "restart": restart(); break;
                case "page": page(view(two[0]), Integer.parseInt(rest.trim())); break;
                // With seconds, the main looper's clock moves forward that far and runs the
                // delayed messages due in that time. Without seconds, the command only settles
                // like any other.
                case "wait": if (!arg.isEmpty()) ShadowLooper.idleMainLooper(Long.parseLong(arg), TimeUnit.SECONDS); break;
                case "shot": shot(new File(arg)); break;
                case "location": location(Double.parseDouble(two[0]), Double.parseDouble(rest.trim())); break;
                case "photo": photo(new File(arg)); break;
                // Each word is one KEY=VALUE pair of the message's data; push with nothing after
                // it sends an empty message.
                case "push": push(arg.isEmpty() ? new String[0] : arg.split("\\s+")); break;
                case "grant": grant(arg.split("\\s+")); break;
                // Only the state of the active network info changes: off reports it disconnected,
                // and any other word reports it connected.
                case "network": shadowOf(((android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo())
                        .setConnectionStatus("off".equals(arg) ? android.net.NetworkInfo.State.DISCONNECTED : android.net.NetworkInfo.State.CONNECTED); break;
                // An unknown command word lists the known ones in notes, shown with the next
                // screen.
                default: notes.append("commands: screen, tap ID|TEXT, long ID|TEXT, type ID TEXT, ime ID, back, page ID N, wait [SECONDS], "
                        + "shot FILE.png, location LAT LON, photo FILE, push KEY=VALUE..., grant PERMISSION..., network on|off, restart, quit\n");
            }
        }

        Entry top() { return stack.get(stack.size() - 1); }

        /** The apps a device comes with: dialer, mail, browser, camera, gallery and a PDF reader (their starts are printed, not run). */
        void installDeviceApps() throws Exception {
            // Each pair is an action and its data. A value with / is a MIME type, any other value
            // is a URI scheme, and null means the action alone.
            String[][] apps = {{Intent.ACTION_DIAL, "tel"}, {Intent.ACTION_SENDTO, "mailto"}, {Intent.ACTION_VIEW, "http"}, {Intent.ACTION_VIEW, "https"},
                    {MediaStore.ACTION_IMAGE_CAPTURE, null}, {MediaStore.ACTION_VIDEO_CAPTURE, null}, {Intent.ACTION_PICK, "image/*"}, {Intent.ACTION_GET_CONTENT, "*/*"}};
            for (String[] a : apps) {
                // The device.app components are not classes of the app, so startActivity reports
                // their starts as outside the app instead of building them.
                ComponentName component = new ComponentName("device.app", "device.app." + a[0]);
                IntentFilter filter = new IntentFilter(a[0]);
                // All three categories are added because an intent matches a filter only when the
                // filter has each of the intent's categories.
                filter.addCategory(Intent.CATEGORY_DEFAULT);
                filter.addCategory(Intent.CATEGORY_BROWSABLE);
                filter.addCategory(Intent.CATEGORY_OPENABLE);
                if (a[1] != null && a[1].contains("/")) filter.addDataType(a[1]);
                else if (a[1] != null) filter.addDataScheme(a[1]);
                shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
                shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
            }
            // The gallery's picker on the media store and an app that takes a shared PDF.
            for (Intent intent : new Intent[] {new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                    new Intent(Intent.ACTION_SEND).setType("application/pdf")}) {
                // These two are answered by resolve entries tied to the intents themselves rather
                // than by filters.
                ResolveInfo info = new ResolveInfo();
                info.activityInfo = new android.content.pm.ActivityInfo();
                info.activityInfo.packageName = "device.apps";
                info.activityInfo.name = "device.apps." + intent.getAction();
                shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
            }
        }

        void startActivity(Intent intent, ShadowActivity.IntentForResult forResult) {
            // A permission request reaches here like a started activity; it is only noted, and
            // grant() sends the answer later.
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                String[] asked = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                notes.append("asks for ").append(String.join(", ", asked)).append(" (answer: grant PERMISSION)\n");
                return;
            }
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            // Only a name that loads as an Activity class of the app counts as in-app; an
            // unresolved intent or a device.app entry is reported instead.
            Class<?> type = info == null ? null : classOf(info.activityInfo.name);
            if (type == null || !Activity.class.isAssignableFrom(type)) {
                // For a chooser the wrapped intent is reported, since that is what a target would
                // be picked for.
                Intent shown = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
                notes.append("started outside the app: ").append(shown).append(shown.getData() != null ? " " + shown.getData() : "").append(forResult != null ? " (waits for a result)" : "").append('\n');
                Uri stream = shown == null ? null : shown.getParcelableExtra(Intent.EXTRA_STREAM);
                // When the shared stream is a FileProvider uri of the app, the file and its size
                // are printed.
                File file = stream == null ? null : providedFile(stream);
                if (file != null) notes.append("  shares ").append(file).append(" (").append(file.length()).append(" bytes)\n");
                // A request for a result is parked on the current top so that photo() can answer
                // it.
                if (forResult != null && !stack.isEmpty()) top().pending = forResult;
                return;
            }
            int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK; // a new task in place of the old: its screens finish
            // Only both flags together clear the task. The old screens are just marked finishing,
            // and settle() tears them down.
            if ((intent.getFlags() & clearTask) == clearTask) for (Entry entry : stack) entry.activity().finish();
            Entry caller = stack.isEmpty() ? null : top();
            // The order follows a device: the caller pauses, the new activity runs through setup
            // to visible, and only then is the caller's state saved and the caller stopped.
            if (caller != null) caller.controller.pause();
            Entry entry = new Entry();
            entry.controller = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup();
            entry.caller = caller;
            entry.forResult = forResult != null ? forResult.intent : null;
            stack.add(entry);
            if (caller != null) caller.controller.saveInstanceState(new Bundle()).stop();
        }

        void finish(Entry entry) {
            // Only the shown activity still needs pause and stop; those below were stopped when
            // they were covered.
            boolean wasTop = entry == top();
            if (wasTop) entry.controller.pause().stop();
            entry.controller.destroy();
            stack.remove(entry);
            // The result goes back only while the caller lives. It is read from the finished
            // activity's shadow, with the request intent used to match the request code.
            if (entry.forResult != null && stack.contains(entry.caller)) {
                ShadowActivity done = shadowOf(entry.activity());
                shadowOf(entry.caller.activity()).receiveResult(entry.forResult, done.getResultCode(), done.getResultIntent());
            }
            // The activity now on top is brought back with restart, resume and visible, as when
            // the screen covering it closes.
            if (wasTop && !stack.isEmpty()) top().controller.restart().resume().visible();
        }

        /** The app closed (its activities finished, top first) and its launcher icon tapped again: the same process, so its data and running services stay. */
        void restart() {
            // Walks from the top down. After the removal, i equals the new size only for the
            // former top, the one shown, which alone still needs pause and stop.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry entry = stack.remove(i);
                entry.activity().finish();
                if (i == stack.size()) entry.controller.pause().stop(); // the one shown
                entry.controller.destroy();
            }
            // The new launch has no caller, like the first start in run().
            startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null);
        }

        /**
         * Up (Activity.navigateUpTo) as a device's task carries it out: the activities from the caller down to the parent named
         * finish; a parent of standard launch mode without FLAG_ACTIVITY_CLEAR_TOP is started anew with the up intent in place
         * of the old one, else it gets the intent; without that parent on the stack the caller alone finishes.
         */
        void navigateUp(Activity from, Intent up) {
            // The parent is the up intent's explicit component, or else whatever activity the
            // package manager resolves it to; null leaves no parent.
            ComponentName parentName = up.getComponent() != null ? up.getComponent() : up.resolveActivity(app.getPackageManager());
            int at = -1, parent = -1;
            for (int i = 0; i < stack.size(); i++) if (stack.get(i).activity() == from) at = i;
            // The parent is looked for only below the calling activity, nearest first.
            for (int i = at - 1; i >= 0 && parent < 0 && parentName != null; i--) if (stack.get(i).activity().getComponentName().equals(parentName)) parent = i;
            // Finishes from the caller down to just above the parent. With stack [A, B, C], C
            // going up to A finishes C and B; with no parent found, only C finishes.
            for (int i = at; i >= 0 && i > (parent >= 0 ? parent : at - 1); i--) stack.get(i).activity().finish();
            if (parent < 0) return;
            android.content.pm.ActivityInfo info;
            try { info = app.getPackageManager().getActivityInfo(parentName, 0); } catch (PackageManager.NameNotFoundException e) { throw new IllegalStateException(e); }
            // A standard-mode parent without CLEAR_TOP is replaced. The new instance starts on top
            // of the finishing screens, which settle() removes, and the old instance finishes.
            if (info.launchMode == android.content.pm.ActivityInfo.LAUNCH_MULTIPLE && (up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0) {
                startActivity(up, null);
                stack.get(parent).activity().finish();
            } else {
                // Any other launch mode, or CLEAR_TOP, keeps the old parent and hands it the
                // intent through onNewIntent.
                stack.get(parent).controller.newIntent(up);
            }
        }

        Class<?> classOf(String name) {
            // Loaded through Device's own class loader, the sandbox's, so app classes resolve;
            // unknown names give null.
            try { return Class.forName(name, true, getClass().getClassLoader()); } catch (ClassNotFoundException e) { return null; }
        }

        /** Runs the work due now, then follows what the app asked of the device until nothing changes. */
        void settle() throws Exception {
            // At most 50 rounds bound a command. A round with no change ends the loop early, as
            // does an empty stack.
            for (int round = 0; round < 50; round++) {
                idle();
                // UpArrow.to is cleared before navigateUp, so a new Up made while handling this
                // one is seen in the next round.
                boolean changed = UpArrow.to != null;
                if (changed) {
                    Activity from = UpArrow.from;
                    Intent up = UpArrow.to;
                    UpArrow.to = null;
                    navigateUp(from, up);
                }
                // Robolectric hands them out newest first; the device starts them in the order they came (startActivities: the last on top).
                Deque<Map.Entry<Intent, ShadowActivity.IntentForResult>> started = new ArrayDeque<>();
                // Each started intent is paired with its result request when the next recorded
                // request is the same intent or filter-equal to it.
                for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; changed = true) {
                    ShadowActivity.IntentForResult forResult = shadowOf(app).peekNextStartedActivityForResult();
                    if (forResult != null && (forResult.intent == next || forResult.intent.filterEquals(next))) shadowOf(app).getNextStartedActivityForResult();
                    else forResult = null;
                    // A request code below 0 is a plain startActivity, which Activity routes
                    // through startActivityForResult with -1, so no result is expected.
                    started.push(new AbstractMap.SimpleEntry<>(next, forResult != null && forResult.requestCode >= 0 ? forResult : null));
                }
                // push puts each intent at the front, which reverses Robolectric's order: intents
                // A then B, handed out as B, A, are started A then B, leaving B on top.
                for (Map.Entry<Intent, ShadowActivity.IntentForResult> next : started) startActivity(next.getKey(), next.getValue());
                // A copy is walked because finish() removes entries from the stack.
                for (Entry entry : new ArrayList<>(stack)) {
                    if (entry.activity().isFinishing()) { finish(entry); changed = true; }
                }
                // Stops first: a service stopped and started again (a restart) runs anew.
                for (Intent next; (next = shadowOf(app).getNextStoppedService()) != null; changed = true) {
                    // Tracked by class name; a stop for a service never started here is ignored.
                    ServiceController<? extends Service> service = services.remove(next.getComponent().getClassName());
                    if (service != null) service.destroy();
                }
                for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; changed = true) startService(next);
                // The services running, as the device's ActivityManager reports them (getRunningServices).
                List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
                // Every service in the map is reported as started in the app's own process, so
                // code asking ActivityManager for running services sees exactly these.
                for (String name : services.keySet()) {
                    ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
                    info.service = new ComponentName(app, name);
                    info.process = app.getApplicationInfo().processName;
                    info.started = true;
                    running.add(info);
                }
                shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(running);
                // Another round runs only when something changed and an activity is left to
                // settle.
                if (!changed || stack.isEmpty()) return;
            }
        }

        void startService(Intent intent) {
            // Only an explicit intent to a Service class of the app is run; any other is noted as
            // outside the app.
            Class<?> type = intent.getComponent() == null ? null : classOf(intent.getComponent().getClassName());
            if (type == null || !Service.class.isAssignableFrom(type)) {
                notes.append("service outside the app: ").append(intent).append('\n');
                return;
            }
            // The first start of a class creates the service. Each start, first or later, calls
            // onStartCommand with the next start id and flags 0.
            services.computeIfAbsent(type.getName(), name -> Robolectric.buildService(type.asSubclass(Service.class), intent).create())
                    .withIntent(intent).startCommand(0, ++startIds);
        }

        /** Runs the main looper and the background work (AsyncTask's executors, Glide's loads) until all are quiet. */
        void idle() throws InterruptedException {
            // AsyncTask.execute hands its work to this pool through its serial executor, so the
            // pool's active count and queue show pending tasks.
            ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
            long deadline = System.currentTimeMillis() + 20_000;
            // Three quiet checks in a row, 10 ms apart, are needed. Any busy check resets the
            // count, and after 20 s the wait gives up with a note.
            for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < deadline; ) {
                ShadowLooper.idleMainLooper();
                // Busy means a task running or queued in the pool, messages due on the main
                // looper, or a thread named glide- in RUNNABLE state.
                boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty() || !shadowOf(Looper.getMainLooper()).isIdle()
                        || Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("glide-") && t.getState() == Thread.State.RUNNABLE);
                quiet = busy ? 0 : quiet + 1;
                Thread.sleep(busy ? 20 : 10);
            }
            if (System.currentTimeMillis() >= deadline) notes.append("(background work still running)\n");
        }

        /** The current activity's windows, bottom first: its own, then its dialogs and popups. */
        List<View> windows() {
            Activity activity = top().activity();
            List<View> roots = new ArrayList<>();
            roots.add(activity.getWindow().getDecorView());
            for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
                // A dialog's context can be a wrapper around the activity, so wrappers are
                // unwrapped down to an Activity before comparing. Shown roots of other activities
                // are left out.
                Context context = root.getContext();
                while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
                if (context == activity && !roots.contains(root) && root.isShown()) roots.add(root);
            }
            return roots;
        }

        String screen() {
            // Notes gathered since the last screen lead the output and are then cleared, so each
            // message prints once.
            StringBuilder out = new StringBuilder(notes);
            notes.setLength(0);
            Activity activity = top().activity();
            out.append("== ").append(activity.getClass().getSimpleName()).append(" \"").append(activity.getTitle()).append("\"\n");
            List<View> windows = windows();
            for (View root : windows) {
                // An added window whose root is a DecorView is a dialog; any other root, such as a
                // popup's, is printed as a popup.
                if (root != windows.get(0)) out.append(root.getClass().getSimpleName().equals("DecorView") ? "-- dialog\n" : "-- popup\n");
                describe(root, out);
            }
            for (Menu menu : menus()) {
                StringBuilder items = new StringBuilder();
                for (MenuItem item : items(menu)) if (item.isVisible()) items.append(" | ").append(item.getTitle());
                // Each item adds " | Title", and dropping the first two characters gives, for
                // example, "menu: Save | Delete".
                if (items.length() > 0) out.append("menu:").append(items.substring(2)).append('\n');
            }
            String posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().stream()
                    .map(n -> String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE))).collect(java.util.stream.Collectors.joining(" | "));
            if (!posted.isEmpty()) out.append("notifications: ").append(posted).append('\n');
            Toast toast = ShadowToast.getLatestToast();
            // The latest toast is printed as "toast" when new and as "last toast" when it is the
            // one printed before, since Robolectric keeps the latest toast after it is gone.
            if (toast != null) out.append(toast == lastToast ? "last toast: \"" : "toast: \"").append(ShadowToast.getTextOfLatestToast()).append("\"\n");
            lastToast = toast;
            return out.toString();
        }

        void describe(View view, StringBuilder out) {
            // A hidden view, or a pager page out of sight, is skipped with all its children.
            if (!view.isShown() || offPage(view)) return;
            CharSequence text = text(view);
            boolean container = view instanceof ViewGroup;
            boolean listed = view instanceof AdapterView || view instanceof RecyclerView || view instanceof ViewPager
                    || view instanceof ViewPager2 || view instanceof TabLayout;
            // A line is printed for lists, pagers, tab bars, clickable or checkable views, views
            // with text, and leaf views with an id name. Other containers only pass the walk on to
            // their children.
            if (listed || view.isClickable() || view instanceof Checkable || text != null || (!container && name(view.getId()) != null)) {
                // A view without a resource name prints - in place of the id, as in "  -  TextView
                // "Crew"", and can then be reached only by its text.
                out.append("  ").append(Objects.toString(name(view.getId()), "-")).append("  ").append(view.getClass().getSimpleName());
                if (text != null) out.append("  \"").append(text.toString().replace("\n", "\\n")).append('"');
                // The hint is printed only while the field is empty, as it is shown on screen.
                if (view instanceof TextView && ((TextView) view).length() == 0 && ((TextView) view).getHint() != null) out.append("  hint=\"").append(((TextView) view).getHint()).append('"');
                if (view instanceof Checkable) out.append(((Checkable) view).isChecked() ? "  [checked]" : "  [unchecked]");
                if (!view.isEnabled()) out.append("  [disabled]");
                if (view instanceof AdapterView) out.append("  items=").append(((AdapterView<?>) view).getCount());
                if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) out.append("  items=").append(((RecyclerView) view).getAdapter().getItemCount());
                if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) out.append("  page=").append(((ViewPager) view).getCurrentItem()).append('/').append(((ViewPager) view).getAdapter().getCount());
                if (view instanceof ViewPager2) out.append("  page=").append(((ViewPager2) view).getCurrentItem());
                if (view instanceof TabLayout) out.append("  tab=").append(((TabLayout) view).getSelectedTabPosition());
                out.append('\n');
            }
            if (container) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) describe(((ViewGroup) view).getChildAt(i), out);
        }

        /** A page of a ViewPager other than the one it shows (kept alive beside it, out of sight). */
        static boolean offPage(View view) {
            // Decor children of a pager, such as its title strip, lie on every page and are never
            // off page.
            if (!(view.getParent() instanceof ViewPager) || ((ViewPager.LayoutParams) view.getLayoutParams()).isDecor) return false;
            ViewPager pager = (ViewPager) view.getParent(); // pages lie side by side, page i at i * (width + margin)
            int width = pager.getWidth() - pager.getPaddingLeft() - pager.getPaddingRight() + pager.getPageMargin();
            // A 1080 px pager with no padding or margin, showing item 1, counts the page at left
            // 1080 as shown and those at 0 and 2160 as off page. Before layout the width is 0, so
            // nothing is off page.
            return width > 0 && view.getLeft() - pager.getPaddingLeft() != pager.getCurrentItem() * width;
        }

        static CharSequence text(View view) {
            CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
            // Empty text falls back to the content description, so an image button with a
            // description is printed and found by it.
            if (text == null || text.length() == 0) text = view.getContentDescription();
            return text == null || text.length() == 0 ? null : text;
        }

        /** The resource name of an id, or null for a generated or no id. */
        String name(int id) {
            // Ids below 0x01000000 cannot be resource ids, whose top byte names a package, so
            // generated ids skip the lookup. An id with no entry still gives null through the
            // catch.
            if (id == View.NO_ID || id < 0x01000000) return null;
            try { return app.getResources().getResourceEntryName(id); } catch (RuntimeException generatedId) { return null; }
        }

        /** The shown view with that id name or text, topmost window first; null if there is none. */
        View find(String key) {
            // Any key ending in # and digits takes this path, so "Crew #2" means the second match
            // of "Crew ". Counting runs through the windows bottom first, case-sensitive, with no
            // on-screen check.
            if (key.matches(".+#\\d+")) { // ID#N or TEXT#N: the N-th shown match, in screen order (e.g. the second of two add buttons)
                List<View> all = new ArrayList<>();
                for (View root : windows()) findAll(root, key.substring(0, key.lastIndexOf('#')), all);
                int n = Integer.parseInt(key.substring(key.lastIndexOf('#') + 1));
                return n >= 1 && n <= all.size() ? all.get(n - 1) : null;
            }
            List<View> windows = windows();
            // The search tries views on screen before those beside it, exact case before ignoring
            // case, and within that the topmost window first.
            for (boolean onScreen : new boolean[] {true, false}) { // a view on screen before one on a pager's page beside it
                for (boolean ignoreCase : new boolean[] {false, true}) {
                    for (int i = windows.size() - 1; i >= 0; i--) if (find(windows.get(i), key, ignoreCase, onScreen) != null) return find(windows.get(i), key, ignoreCase, onScreen);
                }
            }
            return null;
        }

        View find(View view, String key, boolean ignoreCase, boolean onScreen) {
            if (!view.isShown() || offPage(view)) return null;
            // Depth first, a parent before its children; the first match wins.
            if (matches(view, key, ignoreCase) && (!onScreen || onScreen(view))) return view;
            View found = null;
            for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) found = find(((ViewGroup) view).getChildAt(i), key, ignoreCase, onScreen);
            return found;
        }

        /** The view has that id name, or shows that text as screen() prints it. */
        boolean matches(View view, String key, boolean ignoreCase) {
            CharSequence shown = text(view);
            String text = shown == null ? null : shown.toString().replace("\n", "\\n");
            // Text is compared in the escaped form screen() prints, so a label of two lines is
            // typed with a backslash and n between them.
            return key.equals(name(view.getId())) || (text != null && (ignoreCase ? text.equalsIgnoreCase(key) : text.equals(key)));
        }

        static boolean onScreen(View view) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            int width = view.getRootView().getWidth();
            // Only horizontal overlap with the root is tested, so a view scrolled below the window
            // counts as on screen. With a 1080 px root, a view at x 1200 is off, while one at x
            // -300 and 400 wide is on.
            return at[0] < width && at[0] + view.getWidth() > 0;
        }

        void findAll(View view, String key, List<View> out) {
            if (!view.isShown() || offPage(view)) return;
            // Unlike find, matching here is case-sensitive and ignores whether the view is
            // horizontally on screen.
            if (matches(view, key, false)) out.add(view);
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) findAll(((ViewGroup) view).getChildAt(i), key, out);
        }

        /** The first shown text field of a window (`type - TEXT` fills a field that has no id, as in a dialog). */
        EditText firstEditText(View view) {
            // Depth first; the first shown EditText wins.
            if (view instanceof EditText && view.isShown()) return (EditText) view;
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
            // Only the call on the topmost window root throws; nested calls return null so that
            // the search goes on.
            if (view == windows().get(windows().size() - 1)) throw new IllegalArgumentException("no text field shown");
            return null;
        }

        View view(String key) {
            View view = find(key);
            if (view == null) throw new IllegalArgumentException("no view shown with id or text " + key);
            return view;
        }

        void tap(String key, boolean longPress) {
            View view = find(key);
            // A key found as no view is tried as a visible menu item, by id name or by title
            // ignoring case. After that it is tried as the exact title of a notification that
            // carries a content intent.
            if (view == null) {
                for (Menu menu : menus()) {
                    for (MenuItem item : items(menu)) {
                        if (item.isVisible() && (key.equals(name(item.getItemId())) || key.equalsIgnoreCase(String.valueOf(item.getTitle())))) {
                            menu.performIdentifierAction(item.getItemId(), 0);
                            return;
                        }
                    }
                }
                for (Notification notification : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
                    if (key.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE))) && notification.contentIntent != null) {
                        try { notification.contentIntent.send(); } catch (PendingIntent.CanceledException e) { throw new IllegalStateException(e); }
                        return;
                    }
                }
                throw new IllegalArgumentException("no view shown, no menu item and no notification with id or text " + key);
            }
            // Walks up from the match to the first view that takes the click, so tapping a label
            // inside a clickable row clicks the row.
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (longPress ? v.isLongClickable() : v.isClickable()) {
                    if (!v.isEnabled()) throw new IllegalStateException(key + " is disabled"); // a device ignores the touch
                    if (longPress) v.performLongClick(); else v.performClick();
                    return;
                }
                // A row of a list view takes the tap as an item click with its position; a long
                // press calls only a long-click listener that is set.
                if (v.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) v.getParent();
                    int position = list.getPositionForView(v);
                    if (!longPress) list.performItemClick(v, position, list.getItemIdAtPosition(position));
                    else if (list.getOnItemLongClickListener() != null) list.getOnItemLongClickListener().onItemLongClick(list, v, position, list.getItemIdAtPosition(position));
                    return;
                }
            }
            // With no clickable ancestor and no list, the matched view itself is clicked.
            if (longPress) view.performLongClick(); else view.performClick();
        }

        /** The menus the current activity offers: its toolbars' (options menu), its drawers' and bottom bars'. */
        List<Menu> menus() {
            List<Menu> menus = new ArrayList<>();
            for (View root : windows()) collectMenus(root, menus);
            Menu options = shadowOf(top().activity()).getOptionsMenu();
            // The options menu may be the same object as a toolbar's menu already collected, so it
            // is added only once.
            if (options != null && !menus.contains(options)) menus.add(options);
            return menus;
        }

        void collectMenus(View view, List<Menu> menus) {
            if (view instanceof androidx.appcompat.widget.Toolbar) menus.add(((androidx.appcompat.widget.Toolbar) view).getMenu());
            if (view instanceof android.widget.Toolbar) menus.add(((android.widget.Toolbar) view).getMenu());
            if (view instanceof NavigationView) menus.add(((NavigationView) view).getMenu());
            if (view instanceof BottomNavigationView) menus.add(((BottomNavigationView) view).getMenu());
            if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectMenus(((ViewGroup) view).getChildAt(i), menus);
        }

        static List<MenuItem> items(Menu menu) {
            List<MenuItem> items = new ArrayList<>();
            for (int i = 0; i < menu.size(); i++) {
                items.add(menu.getItem(i));
                // Submenu items follow their parent item, so submenu entries can be tapped by
                // title directly.
                if (menu.getItem(i).hasSubMenu()) items.addAll(items(menu.getItem(i).getSubMenu()));
            }
            return items;
        }

        void back() {
            List<View> windows = windows();
            View topmost = windows.get(windows.size() - 1);
            // On the activity's own window, Back goes to onBackPressed. A dialog or popup gets a
            // down and an up key event, so its own key handling closes it.
            if (topmost == windows.get(0)) top().activity().onBackPressed();
            else topmost.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            if (topmost != windows.get(0)) topmost.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }

        void page(View view, int n) {
            if (view instanceof ViewPager) ((ViewPager) view).setCurrentItem(n, false); // at once, not over animation frames
            else if (view instanceof ViewPager2) ((ViewPager2) view).setCurrentItem(n);
            else if (view instanceof TabLayout) ((TabLayout) view).getTabAt(n).select();
            else if (view instanceof AdapterView) ((AdapterView<?>) view).setSelection(n);
            else if (view instanceof RecyclerView) { // scrolls down, or sideways in a horizontal list, as a finger would, until row n is shown
                RecyclerView list = (RecyclerView) view;
                boolean across = list.getLayoutManager().canScrollHorizontally();
                // At most 100 screens are scrolled, stopping once row n has a bound view holder or
                // the list can scroll no further.
                for (int i = 0; i < 100 && list.findViewHolderForAdapterPosition(n) == null && (across ? list.canScrollHorizontally(1) : list.canScrollVertically(1)); i++) {
                    if (across) list.scrollBy(list.getWidth(), 0); else list.scrollBy(0, list.getHeight());
                }
            }
            else if (view instanceof AbsSeekBar) { // a touch at step n of the bar, as a finger sets it
                AbsSeekBar bar = (AbsSeekBar) view;
                // A 500 px bar with 16 px padding on each side and range 0 to 10 puts step 5 at x
                // = 16 + 468 * 5 / 10 = 250.
                float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * (n - bar.getMin()) / (float) (bar.getMax() - bar.getMin());
                long time = SystemClock.uptimeMillis();
                // Down and up at the same point and time, half way down the bar, make one tap.
                for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) bar.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, bar.getHeight() / 2f, 0));
            }
            else throw new IllegalArgumentException(name(view.getId()) + " is no pager, tab bar, list or seek bar");
        }

        void shot(File file) throws Exception {
            List<View> windows = windows();
            View base = windows.get(0);
            // The picture has the size of the activity's window, at least 1 x 1, on white. Windows
            // are drawn bottom first, so dialogs cover the activity.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            for (View root : windows) {
                int saved = canvas.save();
                if (root != base) { // dialogs and popups centred over the activity
                    canvas.translate((base.getWidth() - root.getWidth()) / 2f, (base.getHeight() - root.getHeight()) / 2f);
                }
                root.draw(canvas);
                canvas.restoreToCount(saved);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 100 has no effect on the result.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            notes.append("shot: ").append(file.getAbsolutePath()).append(' ').append(bitmap.getWidth()).append('x').append(bitmap.getHeight()).append('\n');
        }

        void location(double latitude, double longitude) {
            LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            // Both providers get the fix as their last known location and as an update to
            // listeners, so AddInsiderInfoActivity's getLastKnownLocation on GPS sees it.
            for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location location = new Location(provider);
                location.setLatitude(latitude);
                location.setLongitude(longitude);
                location.setTime(System.currentTimeMillis());
                location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                shadowOf(manager).setLastKnownLocation(provider, location);
                shadowOf(manager).simulateLocation(location);
            }
        }

        void photo(File file) throws Exception {
            Entry entry = top();
            // Only a request parked by startActivity, that is one sent outside the app for a
            // result, can be answered.
            if (entry.pending == null) throw new IllegalStateException("no camera or gallery request is waiting");
            Intent request = entry.pending.intent;
            Intent data = new Intent();
            Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // A capture request with EXTRA_OUTPUT gets the picture written into that uri. It goes
            // through the file when the uri is a FileProvider uri of the app, and through the
            // content resolver otherwise; the result data stays empty.
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction()) && output != null) {
                File target = providedFile(output);
                try (OutputStream out = target != null ? new FileOutputStream(target) : app.getContentResolver().openOutputStream(output)) {
                    Files.copy(file.toPath(), out);
                }
            } else {
                // Any other request gets a copy in the cache directory, replacing an earlier copy
                // of the same name. The copy is returned as a media store uri when the request
                // named the media store, and as a file uri otherwise.
                File copy = new File(app.getCacheDir(), file.getName());
                Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                data.setData(request.getData() != null && MediaStore.AUTHORITY.equals(request.getData().getAuthority())
                        ? Gallery.add(copy) : Uri.fromFile(copy));
            }
            entry.pending = null;
            // The request is cleared first, then the result goes to the activity with RESULT_OK
            // and the original request intent, which carries the request code.
            shadowOf(entry.activity()).receiveResult(request, Activity.RESULT_OK, data);
        }

        /** The file behind a content uri of the app's FileProvider (its streams need JVM options here), or null. */
        File providedFile(Uri uri) {
            List<String> segments = uri.getPathSegments();
            if (segments.size() < 2) return null;
            String relative = uri.getPath().substring(segments.get(0).length() + 2);
            for (File root : new File[] {app.getFilesDir(), app.getCacheDir(), app.getExternalFilesDir(null), app.getExternalCacheDir(),
                    Environment.getExternalStorageDirectory()}) {
                File candidate = root == null ? null : new File(root, relative);
                try {
                    // A candidate counts only if FileProvider maps it back to the same uri. A root
                    // the provider does not serve throws, and the next root is tried.
                    if (candidate != null && uri.equals(FileProvider.getUriForFile(app, uri.getAuthority(), candidate))) return candidate;
                } catch (IllegalArgumentException notServedThere) { /* the next root */ }
            }
            return null;
        }

        /** The device's media store as a gallery answers through it: a picture's uri, its file path (DATA) and content. */
        static class Gallery extends ContentProvider {
            /**
             * Shared and static: a picture's id is its index plus 1, so the first picture added is
             * .../images/media/1.
             */
            static final List<File> pictures = new ArrayList<>();

            static Uri add(File file) {
                // The provider is created and attached under the media store authority on the
                // first add only, so content resolver calls on these uris reach it.
                if (pictures.isEmpty()) Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY); // attached as a device's provider is, so streams open through it
                pictures.add(file);
                return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pictures.size());
            }

            File file(Uri uri) { return pictures.get((int) ContentUris.parseId(uri) - 1); }
            @Override public boolean onCreate() { return true; }
            @Override public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[] {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME});
                // One row per query, for the picture the uri's id names; projection and selection
                // are ignored.
                cursor.addRow(new Object[] {file(uri).getPath(), file(uri).getName()});
                return cursor;
            }
            @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
                return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
            }
            @Override public String getType(Uri uri) { return "image/jpeg"; }
            /**
             * Writes are not supported: insert gives null, and delete and update change nothing.
             */
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        }

        /** Delivers a push message to the service the manifest declares for the messaging event. */
        void push(String[] pairs) {
            Bundle bundle = new Bundle();
            // Each pair splits at its first =, so a value may hold further = signs; a word without
            // = throws.
            for (String pair : pairs) bundle.putString(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
            // The first service the package declares for the messaging event action gets the
            // message.
            Class<?> type = classOf(app.getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name);
            // A new service instance is created for each push, and onMessageReceived is called on
            // it directly on this thread.
            Robolectric.buildService(type.asSubclass(FirebaseMessagingService.class)).create().get().onMessageReceived(new RemoteMessage(bundle));
            // Every posted notification is listed, not only those from this push, along with
            // whether tapping it opens anything.
            for (Notification notification : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
                notes.append("notification: ").append(notification.extras.getCharSequence(Notification.EXTRA_TITLE)).append(notification.contentIntent != null ? " (tap TITLE opens it)\n" : " (opens nothing: it carries no intent)\n");
            }
        }

        /** Grants the permissions (several on one line answer a request for several at once). */
        void grant(String[] names) {
            String permission = null;
            // Names without a dot get the android.permission. prefix, so ACCESS_FINE_LOCATION
            // becomes android.permission.ACCESS_FINE_LOCATION.
            for (String name : names) shadowOf(app).grantPermissions(permission = name.contains(".") ? name : "android.permission." + name);
            Activity activity = top().activity();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            // The last request of the top activity is answered once, and only if it asked for the
            // last permission named. Granting alone still holds for later checks.
            if (request == null || request == answered || !Arrays.asList(request.requestedPermissions).contains(permission)) return;
            answered = request;
            int[] results = new int[request.requestedPermissions.length];
            // Each result comes from checkSelfPermission, so a permission in the request that was
            // not granted here is answered as denied.
            for (int i = 0; i < results.length; i++) results[i] = activity.checkSelfPermission(request.requestedPermissions[i]);
            // Answered as the system answers, so the activity takes the next request too.
            Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
            // Sent through the activity's result path under the requestPermissions prefix, which
            // Activity turns into onRequestPermissionsResult.
            shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer);
        }
    }
}
