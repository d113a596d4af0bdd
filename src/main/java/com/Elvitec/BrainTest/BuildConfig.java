package com.Elvitec.BrainTest;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
