/*
 * Contract for reading and replacing an Option, an index plus enabled flag. It also carries holder
 * types for reporting a status code, a successful Result or an Error with a code.
 */
package com.mellenex.support;

import java.util.ArrayList;

public interface OptionProvider {
  Option getOption();

  void setOption(Option option);

  class Option {
    public int index;
    public boolean enabled;
  }

  interface Callback<T> {
    void onStatus(int code);

    void onSuccess(Result<T> result);

    void onError(int code, Error error);
  }

  class Result<T> {
    public int code;

    public ArrayList items;
  }

  class Error {
    public int code;
  }
}
