/*
 * Lists the fields a template can hold. Inserting or reordering constants shifts the ordinals the
 * editor receives.
 */
package app.watermark

/**
 * One field of a watermark template. The ordinal travels as the "type" int extra of TextEditActivity.
 */
enum class PropertyType {
    Time, Location, Coordinate, Altitude, Remark, WorkManager, WorkContent, PeopleNumber,
    BrandImage, ContactInformation, Title, WorkArea, OfficeName
}
