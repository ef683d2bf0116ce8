// Stand-in for Firebase type RegisteredComponent (missing from the tree): only the members that com.mellenex.support.ServiceProvider names, in branches no job runs.
package com.mellenex.support;

public class RegisteredComponent {
}
