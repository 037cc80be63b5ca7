// Stand-in for the SplashFade library (adr.splashfadelibrary.splashfade), written from this project's caller:
// main only creates one (new splashfade()) and calls nothing on it.
package adr.splashfadelibrary;

public class splashfade {
}
