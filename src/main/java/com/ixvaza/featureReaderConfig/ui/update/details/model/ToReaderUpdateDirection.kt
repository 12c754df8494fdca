/*
 * Bundles a device with its latest available versions and its current configuration update record
 * into one Direction, so navigation can hand all three to the next step together.
 */
package com.ixvaza.featureReaderConfig.ui.update.details.model

import com.ixvaza.reader.model.device.Device
import com.model.ixvaza.model.reader.ReaderConfigurationUpdate
import com.model.ixvaza.model.reader.ReaderUpdateVersions

import o.Direction

class ToReaderUpdateDirection(val device: Device,
                              val latestVersion: ReaderUpdateVersions,
                              val currentReaderData: ReaderConfigurationUpdate,
) : Direction()
