/*
 * Wraps a single Device in a Direction so navigation can carry it to the next step.
 */
package com.ixvaza.featureReaderConfig.ui.update.lookup.model

import com.ixvaza.reader.model.device.Device

import o.Direction

class ToReaderDetailsDirection(val device: Device) : Direction()
