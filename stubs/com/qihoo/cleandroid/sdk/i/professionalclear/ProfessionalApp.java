// Stand-in for the vendor cleaning SDK internal com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalApp: only the members that com.mellenex.support.CleanApp names, in branches no job runs.
package com.qihoo.cleandroid.sdk.i.professionalclear;

public class ProfessionalApp {
    /** Package of the app this cleaner handles (added by the cleaning area). */
    public String packageName;
    public String appName;
}
