package ui

/** A value a view carries under R.id.view_tag (set by encoding's View.setViewTag). */
class ViewTag
