package names

/* Stand-in for kotlin-reflect's internal Name, FqName and ClassId (R8 named it names.Name / FqName / ClassId), as the kotlin-reflect kinds of
 * app/equalizer/ui3/MultiLambda name it; kotlin-reflect keeps these members private, so its own copy of
 * those lambdas runs inside kotlin-reflect and this plain class only lets the merged file compile. */
data class Name(val identifier: String) {
    companion object {
        fun identifier(name: String) = Name(name)
    }
}

data class FqName(val segments: List<String>) {
    fun asString(): String = segments.joinToString(".")
    fun isRoot(): Boolean = segments.isEmpty()
    fun parent(): FqName = FqName(segments.dropLast(1))
    fun child(name: Name): FqName = FqName(segments + name.identifier)
}

data class ClassId(val packageFqName: FqName, val relativeClassName: FqName, val isLocal: Boolean = false) {
    constructor(packageFqName: FqName, name: Name) : this(packageFqName, FqName(listOf(name.identifier)))

    fun createNestedClassId(name: Name): ClassId = ClassId(packageFqName, relativeClassName.child(name), isLocal)
    fun isNestedClass(): Boolean = !relativeClassName.parent().isRoot()
}
