/*
 * Declares an empty type, used here as the element type of UserSession announcements.
 */
package com.aldedex.speedpassplus.data.local

class Announcement
