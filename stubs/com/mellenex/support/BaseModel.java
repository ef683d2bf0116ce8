// Stand-in for a third-party library type BaseModel (missing from the tree): only the members that com.mellenex.support.BaseWrapper names, in branches no job runs.
package com.mellenex.support;

public class BaseModel {
}
