// Stand-in for the parent match (R8 name ie.l_2) that app/database/ThemeBinding kind 19 keeps; no member is read.
package ie

class l_2
