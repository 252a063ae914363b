/*
 * Runs the screen on the stub runtime, each test on a fresh 2×2 PNG in a temporary folder, and
 * checks what it prints and the globals it keeps. Output is read from a captured standard output,
 * downloads land in a folder named by the download.dir property, and each screen opens with its
 * start value set before onCreate. TinyDB values, dispatcher registrations and the
 * wallpaper.$instance that getVar reads are static, so a screen opened later in a test takes over
 * the globals that getVar sees.
 */
package io.zaldatec.finetechhindi.FireForce_wallpapers;

import static org.junit.Assert.*;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

/** Drives the screen as the start does: opened on a picture, its buttons tapped. */
public class wallpaperTest
{
  @Rule public TemporaryFolder dir = new TemporaryFolder ();
  final ByteArrayOutputStream shown = new ByteArrayOutputStream ();
  final PrintStream stdout = System.out;
  String url;
  wallpaper screen;

  @Before public void openOnAPicture () throws Exception
  {
    File picture = dir.newFile ("fire.png");
    // A real PNG lets Wallpaper's ImageIO.read succeed, unlike the empty text file in
    // refusesAFileThatIsNoPicture.
    ImageIO.write (new BufferedImage (2, 2, BufferedImage.TYPE_INT_RGB), "png", picture);
    url = picture.toURI ().toString ();
    // Download saves here, so saved files stay inside the temporary folder.
    System.setProperty ("download.dir", dir.newFolder ("downloads").getPath ());
    // Autoflushed so shows can search everything printed so far; restore puts the original stream
    // back.
    System.setOut (new PrintStream (shown, true));
    screen = open (new wallpaper (), url);
  }

  @After public void restore () { System.setOut (stdout); }

  static wallpaper open (wallpaper screen, String url)
  {
    // Must come before onCreate because the url global is evaluated during $define.
    screen.startValue = url;
    screen.onCreate ();
    return screen;
  }

  boolean shows (String text) { return shown.toString ().contains (text); }

  @Test public void opensOnThePicture ()
  {
    assertSame (screen.Notifier1, screen.lookupInFormEnvironment (Symbol.valueOf ("Notifier1")));
    assertEquals ("", wallpaper.getVar ("path"));
    // 18.0pt comes from Label's float size, and the scaled-to-fit note shows the init thunks ran
    // before Initialize.
    assertTrue (shows ("Image (scaled to fit): " + url) && shows ("Label (18.0pt): fire.png"));
  }

  @Test public void downloadsThePicture () throws Exception
  {
    screen.dwonload.Click ();
    File saved = new File (System.getProperty ("download.dir"), "fire.png");
    assertArrayEquals (Files.readAllBytes (new File (dir.getRoot (), "fire.png").toPath ()),
                       Files.readAllBytes (saved.toPath ()));
    assertEquals (saved.getPath (), wallpaper.getVar ("path"));
  }

  @Test public void setsTheWallpaperOnlyAfterADownload ()
  {
    screen.setaswall.Click ();
    // path is still the empty string, so the tap only alerts and no wallpaper is set.
    assertTrue (shows ("Download the wallpaper first") && ! shows ("Wallpaper set"));
    screen.dwonload.Click ();
    screen.setaswall.Click ();
    assertTrue (shows ("Alert: Wallpaper set"));
  }

  @Test public void refusesAFileThatIsNoPicture () throws Exception
  {
    File text = dir.newFile ("notes.txt");
    // The empty text file downloads fine, but ImageIO.read gives null, so WallpaperChanged reports
    // false.
    wallpaper notes = open (new wallpaper (), text.toURI ().toString ());
    notes.dwonload.Click ();
    notes.setaswall.Click ();
    assertTrue (shows ("The wallpaper could not be set"));
  }

  @Test public void keepsAFavouriteOnce ()
  {
    screen.fav.Click ();
    // The second screen reads the stored list back, finds url already in it and adds nothing.
    open (new wallpaper (), url).fav.Click ();
    assertEquals (List.of (url), screen.TinyDB1.GetValue ("favourites", null));
  }

  @Test public void backClosesTheScreen ()
  {
    screen.dwonloadbck.Click ();
    assertTrue (screen.isFinishing ());
  }

  @Test public void aFailingHandlerShowsARuntimeError ()
  {
    wallpaper broken = open (new wallpaper (), url + ".missing");
    // The missing file makes Download throw inside the handler; handle reports it and
    // dispatchEvent returns false.
    assertFalse (broken.dispatchEvent (broken.dwonload, "dwonload", "Click", new Object[0]));
    assertTrue (shows ("Alert: Runtime Error: "));
  }

  @Test public void dispatchEventTakesOnlyTheComponentBoundToTheName ()
  {
    // The name dwonload is bound to another button, so fav's click offered under it is refused and
    // nothing downloads.
    assertFalse (screen.dispatchEvent (screen.fav, "dwonload", "Click", new Object[0]));
    assertFalse (shows ("Downloaded"));
    int[] offers = { 0 };
    // getField also finds inherited public fields, so $define still sets the components on this
    // anonymous subclass.
    wallpaper counting = open (new wallpaper ()
      {
        public boolean dispatchEvent (Component component, String name, String event, Object[] args)
        {
          offers[0] += name.equals ("ghost") ? 1 : 0;
          return super.dispatchEvent (component, name, event, args);
        }
      }, url);
    // ghost is never bound, so its first offer unregisters it and the second click no longer
    // reaches it: one offer in all.
    EventDispatcher.registerEventForDelegation (counting, "ghost", "Click");
    counting.setaswall.Click ();
    counting.setaswall.Click ();
    assertEquals (1, offers[0]);
  }

  @Test public void procedureValuesRunThroughTheFrame () throws Throwable
  {
    ModuleMethod lookup = screen.lookupInFormEnvironment;
    // A Symbol is accepted with or without a default; FALSE marks an unbound name.
    assertSame (screen.fav, lookup.applyN (new Object[] { Symbol.valueOf ("fav") }));
    assertSame (Boolean.FALSE, lookup.applyN (new Object[] { Symbol.valueOf ("none") }));
    assertEquals ("default", lookup.applyN (new Object[] { Symbol.valueOf ("none"), "default" }));
    // A String in place of a Symbol comes back from the match as a bad-type code, which
    // ModuleMethod.applyN turns into WrongType for argument 1; no arguments at all is a wrong
    // count.
    WrongType wrong = assertThrows (WrongType.class, () -> lookup.applyN (new Object[] { "fav" }));
    assertTrue (wrong.getMessage ().contains ("argument 1 of 'lookup-in-form-environment'"));
    assertThrows (IllegalArgumentException.class, lookup::apply0);
  }
}
