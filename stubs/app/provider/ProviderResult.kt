// Stand-in for an obfuscated provider result (SDK internal, not served): no members are called.
package app.provider

class ProviderResult
