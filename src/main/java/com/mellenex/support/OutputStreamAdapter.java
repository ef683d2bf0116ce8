/*
 * DataOutputStream subclass whose protected constructor passes a null underlying stream.
 */
package com.mellenex.support;

import java.io.DataOutputStream;

public class OutputStreamAdapter extends DataOutputStream {

  protected OutputStreamAdapter() {
    super(null);
  }
}
