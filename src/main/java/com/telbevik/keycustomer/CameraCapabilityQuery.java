/*
 * Abstraction over camera capabilities: for a camera id it reports support, an output
 * configuration for a format and resolution, suggested resolutions per config key, a preview size
 * and aspect ratios.
 */
package com.telbevik.keycustomer;

import android.util.Rational;
import android.util.Size;

import java.util.List;
import java.util.Map;

/**
 * Queries output sizes, configurations and aspect ratios of the cameras.
 */
public interface CameraCapabilityQuery {
  boolean isSupported(String cameraId);

  BaseModel getOutputConfig(
      String cameraId, int format, Size resolution);

  Map<ConfigKey<?>, Size> getSuggestedResolutions(
      String cameraId, List<BaseModel> configs,
      List<ConfigKey<?>> keys);

  Size getPreviewSize();

  Rational getAspectRatio(String cameraId, int ratioType);
}
