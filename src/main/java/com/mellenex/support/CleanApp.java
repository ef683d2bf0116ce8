/*
 * Subclass of ProfessionalApp that adds no members and inherits all of its behavior.
 */
package com.mellenex.support;

import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalApp;

public class CleanApp extends ProfessionalApp {
}
