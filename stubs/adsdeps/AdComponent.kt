// Stand-in for the Mobile Ads SDK's dependency component (R8 name adsdeps.AdComponent).
package adsdeps

interface AdComponent
