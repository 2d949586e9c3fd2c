/*
 * Selects which company name the about screen shows as rights holder.
 */
package ru.altato.toolbox.api.about

enum class Copyright
{
	SCANCODE,
	OLEG
}
