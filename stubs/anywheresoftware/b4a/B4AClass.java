// Stand-in for the B4A runtime's B4AClass: the base of B4A class modules (uiswitch, searchviewlogin, sytaro.core).
package anywheresoftware.b4a;

public interface B4AClass {
    BA getBA();

    boolean IsInitialized();

    abstract class ImplB4AClass implements B4AClass {
        protected BA ba;

        public BA getBA() {
            return ba;
        }

        public boolean IsInitialized() {
            return ba != null;
        }

        /** The BA of the activity that the creating module shows, or the creating BA. */
        protected BA getActivityBA() {
            BA a = ba.activityBA();
            return a == null ? ba : a;
        }
    }
}
