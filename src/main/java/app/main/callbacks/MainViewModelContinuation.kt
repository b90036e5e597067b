package app.main.callbacks
